/*
 * Drives the favourite-orders screen by loading the user's favourite orders into an observable
 * list and turning a tapped order into a basket. Both loading and basket creation first call
 * promoService and go on only when the response's eligible flag is true. A click checks
 * activeBagCheck to pick between a confirmation dialog and adding straight to the basket.
 * navigateToBasket turns that flag on, so every later click asks first. Results reach the view
 * through EventChannels for the new basket id, the basket URI and a selected order, plus
 * dialogState for the dialog.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalroza.domain.models.FavoriteOrder
import com.jalroza.domain.utils.config.ConfigHelperInterface
import org.koin.core.inject

class FavoriteOrdersViewModel : BaseViewModel(), FavoriteOrdersListener {
    private val accountService: AccountService by inject()
    private val promoService: PromoService by inject()
    private val favoriteOrdersUseCase: FavoriteOrdersUseCase by inject()
    private val basketFromFavoriteUseCase: BasketFromFavoriteUseCase by inject()
    private val configHelper: ConfigHelperInterface by inject()

    private val favoriteOrders = ObservableArrayList<FavoriteOrder>()

    /**
     * Holds this view model as the listener, so a bound layout can route onFavoriteClick and
     * onOrderSelected back here.
     */
    private val viewEvents = ObservableField<FavoriteOrdersListener>(this)

    private val selectedOrder = ObservableField<FavoriteOrder>()

    private val activeBagCheck = ObservableBoolean()

    /**
     * Starts true and is only ever set to false, once setFavoriteOrders receives a non-empty list.
     */
    private val showDialog = ObservableBoolean(true)

    private val orderSelectEvent = EventChannel<FavoriteOrder>()

    private val orderIdEvent = EventChannel<String>()

    private val viewBasketUriEvent = EventChannel<String>()

    /**
     * The order is stored as selected before either branch runs, so getSelectedOrder reflects the
     * tap even if the dialog is then declined.
     */
    override fun onFavoriteClick(favoriteOrder: FavoriteOrder) {
        selectOrder(favoriteOrder)

        if (activeBagCheck.get()) showActiveBagDialog(favoriteOrder.id.toString(), favoriteOrder.orderName.toString())
        else addToBasket(favoriteOrder.id.toString())

    }

    override fun onOrderSelected(favoriteOrder: FavoriteOrder) {
        orderSelectEvent.send(favoriteOrder)
    }

    private fun addToBasket(orderId: String?) {

        val promoRequest = PromoService.PromoRequest(accountService.getUserId(), accountService.getAccessToken())
        promoService.execute(promoRequest)
            .subscribeHandlingErrors { response ->

            if (response.eligible == true) {

                // A null id is sent as an empty string rather than skipping the request.
                val basketFromFavoriteRequest = BasketFromFavoriteUseCase.BasketFromFavoriteRequest(orderId?:"")
                basketFromFavoriteUseCase.execute(basketFromFavoriteRequest)
                    .subscribeHandlingErrors { basketFromFavoriteResponse ->
                    navigateToBasket(basketFromFavoriteResponse.result)
                }
            }

        }

    }

    private fun navigateToBasket(basketId: String) {
        orderIdEvent.send(basketId)
        // Once a basket exists, the next favourite click goes through showActiveBagDialog instead
        // of adding directly.
        setActiveBagCheck(true)
        // With no configured URI the event still fires, carrying an empty string.
        viewBasketUriEvent.send(configHelper.getViewBasketUri() ?: "")
    }

    fun loadFavoriteOrders() {

        val promoRequest = PromoService.PromoRequest(accountService.getUserId(), accountService.getAccessToken())
        promoService.execute(promoRequest)
            .subscribeHandlingErrors { promoResponse ->

            if (promoResponse.eligible == true && accountService.getUserId().isNotEmpty()){
                // Reached only when the user is eligible and getUserId() is not empty; otherwise
                // the list keeps its previous contents.
                val request = FavoriteOrdersUseCase.FavoriteOrdersRequest()

                favoriteOrdersUseCase.execute(request)
                    .subscribeHandlingErrors { favoriteOrdersResponse ->
                    setFavoriteOrders(favoriteOrdersResponse.result)

                }
            }
        }

    }

    fun getFavoriteOrders() = favoriteOrders

    fun getViewEvents() = viewEvents

    fun getOrderSelectEvent() = orderSelectEvent

    fun getViewBasketUriEvent() = viewBasketUriEvent

    fun getSelectedOrderLiveData() = selectedOrder

    fun getSelectedOrder() = selectedOrder.get()

    fun getOrderIdEvent() = orderIdEvent

    fun getShowDialog() = showDialog

    /**
     * Public so the view can also set the flag, alongside navigateToBasket.
     */
    fun setActiveBagCheck(isActiveBagDialogShown: Boolean) {
        activeBagCheck.set(isActiveBagDialogShown)
    }

    /**
     * Show confirmation dialog if member already have active bag
     */
    private fun showActiveBagDialog(orderId: String?, orderName : String) {
        // Only the positive button has an action, which reruns addToBasket with its promo check;
        // declining leaves the basket untouched.
        dialogState.send(
            ErrorDialogConfig (
                // Text title
                titleText = ButtonConfig(text = FavoriteOrdersText.RECENT_DIALOG_TITLE),
                // Text description
                messageText = ButtonConfig(
                    text = FavoriteOrdersText.ACTIVE_BAG_MESSAGE,
                    descriptionEnd = orderName
                ),
                positiveText = ButtonConfig(FavoriteOrdersText.ACTIVE_BAG_YES),
                negativeText = ButtonConfig(FavoriteOrdersText.ACTIVE_BAG_NO),
                positiveAction = { addToBasket(orderId) }))
    }

    fun selectOrder(favoriteOrder: FavoriteOrder) {
        selectedOrder.set(favoriteOrder)
    }

    private fun setFavoriteOrders(orders: List<FavoriteOrder>) {
        // Clearing first makes each load replace the list rather than append to it.
        favoriteOrders.clear()

        for (order in orders) {
            // Marks the final order as selected. The call repeats on each pass but always targets
            // the same last item, and no other order's flag is changed here.
            orders.last().setSelected(true)
            favoriteOrders.add(order)
        }

        // An empty result leaves showDialog unchanged, so it stays true on a first empty load.
        if (!orders.isNullOrEmpty()) {
            showDialog.set(false)
        }
    }

}
