/*
 * Drives the menu screens from two streams that the owner assigns. Each new positive restaurant id
 * loads that restaurant's menu, and the latest basket id is where products are added. A loaded
 * menu replaces the categories and shows the first category's products. Loading option groups and
 * adding to the basket go through the use cases with a loading event, and a successful add fires
 * the basket event.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.models.Basket
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.inject

/**
 * The menu of the active order's restaurant: its categories, the products of the category shown,
 * a product's option groups, and adding a product with its chosen options to the active basket.
 */
class MenuViewModel : BaseViewModel() {

    private val fetchMenuUseCase: FetchMenuUseCase by inject()
    private val submitBasketUseCase: SubmitBasketUseCase by inject()

    val categories = ObservableArrayList<CategoryViewModel.CategoryDisplay>()
    val products = ObservableArrayList<Product>()
    val optionGroups = MutableLiveData<List<OptionGroup>>()

    /**
     * The text the location screen's search field shows (the store searched for).
     */
    val title = ObservableField<String>()

    /**
     * Fired by viewBasket, both from the view and after a successful add.
     */
    val toBasketEvent = EventChannel<Unit>()
    val restaurantMenuSelectedEvent = EventChannel<Product>()

    private var menu = listOf<FetchMenuUseCase.Category>()
    /**
     * Empty until basketIds emits; an add made before that sends the empty id.
     */
    private var basketId = ""

    /**
     * The active order's basket ids; products go to the latest.
     */
    var basketIds: Observable<String>? = null
        set(value) {
            field = value
            // The latest emitted id overwrites basketId.
            addSubscription(value?.subscribe { basketId = it })
        }

    /**
     * The active order's restaurant ids; the menu of each chosen one is loaded.
     */
    var restaurantIds: BehaviorRelay<Long>? = null
        set(value) {
            field = value
            // Zero or negative ids are ignored and a repeated id does not reload: 5, 5, 0, 7 loads
            // 5, then 7.
            addSubscription(value?.filter { it > 0L }?.distinctUntilChanged()?.subscribe { loadMenu(it) })
        }

    private fun loadMenu(restaurantId: Long) {
        fetchMenuUseCase.execute(FetchMenuUseCase.MenuRequest(restaurantId)).withLoadingEvent().subscribeHandlingErrors { response ->
            menu = response.categories
            categories.clear()
            // Each display carries showCategory as its click action, and a null description
            // becomes an empty string.
            categories.addAll(menu.map { CategoryViewModel.CategoryDisplay(it.id, it.name, it.description ?: "", ::showCategory) })
            // With an empty menu showCategory is not called, so the previous products stay.
            categories.firstOrNull()?.let { showCategory(it) }
        }
    }

    fun showCategory(category: CategoryViewModel.CategoryDisplay) {
        products.clear()
        // An id not found in the menu empties the product list.
        products.addAll(menu.firstOrNull { it.id == category.id }?.products.orEmpty())
    }

    fun selectProduct(product: Product) = restaurantMenuSelectedEvent.send(product)

    fun viewBasket() = toBasketEvent.send()

    fun loadOptions(productId: Long) {
        // Failures go to subscribeHandlingErrors and leave optionGroups unchanged.
        fetchMenuUseCase.options(productId).withLoadingEvent().subscribeHandlingErrors { optionGroups.value = it }
    }

    /**
     * The server checks the choices (a mandatory group left empty is refused with its message);
     * once added, the basket is shown.
     */
    fun addToBasket(productId: Long, optionIds: List<Long>) {
        // Each option id becomes a choice of quantity 1 with an empty name and zero cost.
        val choices = optionIds.map { Basket.Choice("", 0.0, 1, it) }
        // The product is always added with quantity 1 to the latest basket id, and success shows
        // the basket through viewBasket.
        submitBasketUseCase.execute(SubmitBasketUseCase.Request(basketId, null, null, 1, null, null, choices, productId, 0))
            .observeOn(AndroidSchedulers.mainThread()).withLoadingEvent().subscribeHandlingErrors { viewBasket() }
    }
}
