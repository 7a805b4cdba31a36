/*
 * Maps the backend's placed order, its delivery address and its basket lines into domain types;
 * toOrderDetails calls the two smaller mappers for the nested parts. The status text is
 * upper-cased, its spaces become underscores, and it is matched against the enum names: "In
 * Progress" gives IN_PROGRESS, and an unknown text gives null. timeplaced must match "yyyyMMdd
 * HH:mm", or LocalDateTime.parse throws. The billing and editability fields are always null here.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.UserDeliveryAddressesResponse
import com.jalroza.data.api.models.ordering.responses.BasketResponse
import com.jalroza.data.api.models.ordering.responses.Order
import com.jalroza.domain.models.Basket
import com.jalroza.domain.models.CustomField
import com.jalroza.domain.models.DeliveryAddress
import com.jalroza.domain.models.OrderDetails
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A placed order as the backend answers it, in the domain's form. The backend's order id serves as
 * both ids; its status text ("In Progress") gives the status of the same name.
 */
fun Order.toOrderDetails() = OrderDetails(
    oloId = id,
    external_uid = id,
    vendorId = vendorid,
    vendorname = vendorname,
    status = OrderDetails.OrderStatus.values().firstOrNull { it.name == status.uppercase().replace(' ', '_') },
    deliverymode = deliverymode,
    deliveryAddress = deliveryaddress?.toDeliveryAddress(),
    timeMode = timemode,
    readyTime = readytime,
    timePlaced = LocalDateTime.parse(timeplaced, DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")),
    total = total,
    subtotal = subtotal,
    products = products.map { it.toProduct() },
    discounts = discounts.map { OrderDetails.Discount(it.description, it.type) },
    customFields = customfields.map { CustomField(it.id, it.label, it.value) },
    billingaccountid = null,
    billingaccountids = null,
    iseditable = null
)

/**
 * The arguments are positional, so their order alone pairs each backend field with its domain
 * field.
 */
fun UserDeliveryAddressesResponse.DeliveryAddress.toDeliveryAddress() =
    DeliveryAddress(id, streetaddress, building, city, zipcode, phonenumber, specialinstructions)

/**
 * Keeps the order of each line's choices; every choice carries its name, cost, quantity and option
 * id.
 */
fun BasketResponse.BasketProduct.toProduct() = Basket.Product(
    id, productid, name, basecost, quantity, specialinstructions, recipient,
    choices.map { Basket.Choice(it.name, it.cost, it.quantity, it.optionid) }
)
