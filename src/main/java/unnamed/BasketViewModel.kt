/*
 * Holds the loaded basket and its lines as observable fields for data binding. Every server reply,
 * whether from loading or from a quantity change, goes through show, which rebuilds the whole line
 * list. Quantity changes read the basket id held in basket, so they do nothing until a basket has
 * loaded.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.jalroza.domain.models.Basket
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.inject

/**
 * The active basket as the server keeps it: its product lines with their choices, costs and
 * quantities, and the total the server computed. Plus and minus change a line's quantity on the
 * server (minus on a single item removes the line), which answers with the basket as it is then.
 */
class BasketViewModel : BaseViewModel() {

    interface Selection {
        fun onUpdate(item: OrderItem)

        fun onMinus(item: OrderItem)
    }

    private val basketService: BasketService by inject()
    private val submitBasketUseCase: SubmitBasketUseCase by inject()
    private val deleteItemUseCase: DeleteItemUseCase by inject()

    val basket = ObservableField<Basket>()
    val items = ObservableArrayList<OrderItem>()
    val checkoutEvent = EventChannel<Unit>()

    fun loadBasket(basketId: String) {
        basketService.execute(BasketService.BasketRequest(basketId)).observeOn(AndroidSchedulers.mainThread())
            .withLoadingEvent().subscribeHandlingErrors { show(it.basket) }
    }

    private fun show(basket: Basket) {
        // Cleared first so each reply replaces the lines instead of adding to them; a null product
        // list leaves the list empty.
        items.clear()
        basket.products.orEmpty().forEach {
            items.add(OrderItemViewModel().apply {
                bind(ItemSelection.Item(it.name, it.basecost, it.quantity, it.specialinstructions, it.recipient, it.choices, it.productId, it.id, false))
            })
        }
        this.basket.set(basket)
    }

    val selection = object : Selection {
        override fun onUpdate(item: OrderItem) = changeQuantity(item, 1)

        override fun onMinus(item: OrderItem) = changeQuantity(item, -1)
    }

    private fun changeQuantity(orderItem: OrderItem, by: Int) {
        val basketId = basket.get()?.id ?: return
        val item = orderItem.item ?: return
        // Worked: quantity 1 with minus gives 0, so the line is deleted; quantity 2 with plus
        // gives 3, which is sent as the new quantity. A null quantity counts as 0, so plus on it
        // sends 1.
        val quantity = (item.quantity ?: 0) + by
        if (quantity < 1) {
            // The delete reply is already a Basket, so it goes to show directly.
            deleteItemUseCase.execute(DeleteItemUseCase.Request(basketId, item.id ?: 0L)).withLoadingEvent().subscribeHandlingErrors { show(it) }
        } else {
            submitBasketUseCase.execute(SubmitBasketUseCase.Request(basketId, item.name, item.basecost, quantity, item.specialinstructions,
                item.recipient, item.choices, item.productId ?: 0L, item.id ?: 0L))
                .observeOn(AndroidSchedulers.mainThread()).withLoadingEvent().subscribeHandlingErrors { show(it.basket) }
        }
    }

    fun checkout() = checkoutEvent.send()
}

/**
 * The menu's name for the active basket's view model.
 */
typealias OrderViewModel = BasketViewModel
