package unnamed

import androidx.databinding.ObservableField
import com.jalroza.domain.models.Basket
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.inject

/**
 * The active basket as the server keeps it: its product lines with their choices, costs and
 * quantities, and the total the server computed. A line's quantity is changed or the line
 * removed on the server, which answers with the basket as it is then.
 */
class BasketViewModel : BaseViewModel() {

    private val basketService: BasketService by inject()
    private val submitBasketUseCase: SubmitBasketUseCase by inject()
    private val deleteItemUseCase: DeleteItemUseCase by inject()

    val basket = ObservableField<Basket>()
    val checkoutEvent = EventChannel<Unit>()

    fun loadBasket(basketId: String) {
        basketService.execute(BasketService.BasketRequest(basketId)).observeOn(AndroidSchedulers.mainThread())
            .withLoadingEvent().subscribeHandlingErrors { basket.set(it.basket) }
    }

    /**
     * A quantity of 0 removes the line.
     */
    fun changeQuantity(product: Basket.Product, quantity: Int) {
        val basketId = basket.get()?.id ?: return
        if (quantity < 1) {
            deleteItemUseCase.execute(DeleteItemUseCase.Request(basketId, product.id)).withLoadingEvent().subscribeHandlingErrors { basket.set(it) }
        } else {
            submitBasketUseCase.execute(SubmitBasketUseCase.Request(basketId, product.name, product.basecost, quantity, product.specialinstructions,
                product.recipient, product.choices, product.productId, product.id))
                .observeOn(AndroidSchedulers.mainThread()).withLoadingEvent().subscribeHandlingErrors { basket.set(it.basket) }
        }
    }

    fun checkout() = checkoutEvent.send()
}

/**
 * The menu's name for the active basket's view model.
 */
typealias OrderViewModel = BasketViewModel
