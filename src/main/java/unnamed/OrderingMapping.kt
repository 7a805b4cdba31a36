package unnamed

import com.jalroza.data.api.models.ordering.responses.BasketResponse
import com.jalroza.data.api.models.ordering.responses.RestaurantDetails
import com.jalroza.domain.models.Basket
import com.jalroza.domain.models.CustomField
import com.jalroza.domain.models.Restaurant
import io.reactivex.Observable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import retrofit2.HttpException
import retrofit2.Response

/**
 * The backend's times, "yyyyMMdd HH:mm" in the restaurant's local time.
 */
internal val backendTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

/**
 * A store in the domain's form; its address reads "street, city zip".
 */
fun RestaurantDetails.toRestaurant() =
    Restaurant(id, name, "$streetaddress, $city $zip", latitude, longitude, telephone, city, isavailable, candeliver)

/**
 * A basket in the domain's form.
 */
fun BasketResponse.toBasket() = Basket(
    id = id,
    products = products.map { it.toProduct() },
    total = total,
    earliestReadyTime = LocalDateTime.parse(earliestreadytime, backendTime),
    contactNumber = contactnumber,
    deliverymode = deliverymode,
    deliveryAddress = deliveryaddress?.toDeliveryAddress(),
    customfields = customfields.map { CustomField(it.id, it.label, it.value) },
    discounts = discounts.map { DiscountDisplay(it.amount, it.description, it.type) },
    subtotal = subtotal,
    tax = salestax,
    tip = tip
)

/**
 * Completes with Unit for any 2xx answer, with or without a body; a refused one fails with its
 * HttpException.
 */
fun Observable<out Response<*>>.doneOrHttpError(): Observable<Unit> =
    map { if (it.isSuccessful) Unit else throw HttpException(it) }

/**
 * The body of a successful answer whose Retrofit type admits none (a refused one fails with its
 * HttpException).
 */
fun <T : Any> Observable<Response<T?>>.bodyOrFail(): Observable<T> = bodyOrHttpError().map { it!! }
