/*
 * Two reads from OrderingApi. execute turns a restaurant's menu into Category values whose
 * Products each carry their category id. options turns a product's modifiers into OptionGroups
 * holding their Options. Both apply observeOn for the Android main thread before the mapping, so
 * work downstream of that point is delivered on the main thread.
 */
package unnamed

import com.jalroza.domain.models.Option
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A restaurant's menu: its categories with their products; options: a product's option groups.
 */
interface FetchMenuUseCase : UseCase<FetchMenuUseCase.MenuRequest, FetchMenuUseCase.MenuResponse> {

    /**
     * A Long here, but it goes to the API as its string form.
     */
    data class MenuRequest(val restaurantId: Long) : UseCase.Request()

    data class MenuResponse(val categories: List<Category>) : UseCase.Response()

    data class Category(val id: Long, val name: String, val description: String?, val products: List<Product>)

    fun options(productId: Long): Observable<Status<List<OptionGroup>>>
}

class FetchMenuUseCaseImpl : FetchMenuUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    override fun execute(request: FetchMenuUseCase.MenuRequest): Observable<Status<FetchMenuUseCase.MenuResponse>> =
        api.getRestaurantMenu(request.restaurantId.toString()).bodyOrFail().observeOn(AndroidSchedulers.mainThread()).convertToUseCaseResponse { menu ->
            FetchMenuUseCase.MenuResponse(menu.categories.map { c ->
                FetchMenuUseCase.Category(c.id, c.name, c.description, c.products.map { Product(it.id, c.id, it.name, it.description, it.cost) })
            })
        }

    override fun options(productId: Long): Observable<Status<List<OptionGroup>>> =
        api.getProductModifiers(productId).bodyOrFail().observeOn(AndroidSchedulers.mainThread()).convertToUseCaseResponse { response ->
            response.optiongroups.map { g -> OptionGroup(g.id, g.description, g.mandatory, g.maxselects, g.options.map { Option(it.id, it.name, it.cost, it.available) }) }
        }
}
