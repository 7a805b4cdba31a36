package unnamed

import androidx.databinding.ObservableArrayList
import com.jalroza.domain.models.FavoriteOrder
import com.jalroza.domain.utils.config.ConfigHelperInterface
import org.koin.core.inject

class FavoriteOrdersViewModel : BaseViewModel(), FavoriteOrdersListener {
    private val basketService: AccountService by inject()
    private val basketActionUseCase: PromoService by inject()
    private val favoriteOrdersUseCase: FavoriteOrdersUseCase by inject()
    private val basketFromFavoriteUseCase: BasketFromFavoriteUseCase by inject()
    private val configHelper: ConfigHelperInterface by inject()

    private val favoriteOrders = ObservableArrayList<FavoriteOrder>()

    /**
     * viewEvents starts out holding this view model, so the view's click callbacks route back
     * here.
     */
    private val viewEvents = ObservableField<FavoriteOrdersListener>(this)

    private val selectedOrder = ObservableField<FavoriteOrder>()

    private val activeBagCheck = ObservableBoolean()

    /**
     * showDialog starts true and is cleared only when a non-empty favorites list arrives.
     */
    private val showDialog = ObservableBoolean(true)

    private val orderSelectEvent = EventChannel<FavoriteOrder>()

    private val orderIdEvent = EventChannel<String>()

    private val viewBasketUriEvent = EventChannel<String>()

    override fun onFavoriteClick(favoriteOrder: FavoriteOrder) {
        selectOrder(favoriteOrder)

        // With activeBagCheck set, the user confirms through a dialog before the order is added.
        // Otherwise it goes straight to the basket.
        if (activeBagCheck.get()) showActiveBagDialog(favoriteOrder.id.toString(), favoriteOrder.orderName.toString())
        else addToBasket(favoriteOrder.id.toString())

    }

    override fun onOrderSelected(favoriteOrder: FavoriteOrder) {
        orderSelectEvent.post(favoriteOrder)
    }

    /**
     * The basket is built only if the promo check reports true. A null orderId is sent as an empty
     * string.
     */
    private fun addToBasket(orderId: String?) {

        val basketActionRequest = PromoService.PromoRequest(basketService.getUserId(), basketService.getAccessToken())
        executeAndHandle(
            basketActionUseCase.execute(basketActionRequest)
        ) { response ->

            if (response.result == true) {

                val basketFromFavoriteRequest = BasketFromFavoriteUseCase.BasketFromFavoriteRequest(orderId?:"")
                executeAndHandle(
                    basketFromFavoriteUseCase.execute(basketFromFavoriteRequest)
                ) { basketFromFavoriteOrderStatus ->
                    navigateToBasket(basketFromFavoriteOrderStatus.result)
                }
            }

        }

    }

    /**
     * Setting activeBagCheck here makes later favorite clicks ask for confirmation first. An empty
     * string is posted when no view-basket URI is configured.
     */
    private fun navigateToBasket(response: String) {
        orderIdEvent.post(response)
        setActiveBagCheck(true)
        viewBasketUriEvent.post(configHelper.getViewBasketUri() ?: "")
    }

    fun loadFavoriteOrders() {

        val basketActionRequest = PromoService.PromoRequest(basketService.getUserId(), basketService.getAccessToken())
        executeAndHandle(
            basketActionUseCase.execute(basketActionRequest)
        ) { favoriteBasketResponse ->

            if (favoriteBasketResponse.result == true && basketService.getUserId().isNotEmpty()){
                val request = FavoriteOrdersUseCase.FavoriteOrdersRequest()

                executeAndHandle(
                    favoriteOrdersUseCase.execute(request)
                ) { favoriteOrdersStatus ->
                    setFavoriteOrders(favoriteOrdersStatus.result)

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

    fun setActiveBagCheck(isActiveBagDialogShown: Boolean) {
        activeBagCheck.set(isActiveBagDialogShown)
    }

    /**
     * Show confirmation dialog if member already have active bag
     */
    private fun showActiveBagDialog(orderId: String?, orderName : String) {
        // Confirming calls addToBasket again with the same orderId. The order name is appended
        // after the message text.
        dialogState.post(
            ErrorDialogConfig (
                // Text title
                title = ButtonConfig(text = FavoriteOrdersText.RECENT_DIALOG_TITLE),
                // Text description
                description = ButtonConfig(
                    text = FavoriteOrdersText.ACTIVE_BAG_MESSAGE,
                    descriptionEnd = orderName
                ),
                button = ButtonConfig(FavoriteOrdersText.ACTIVE_BAG_YES),
                buttonBack = ButtonConfig(FavoriteOrdersText.ACTIVE_BAG_NO),
                buttonListener = { addToBasket(orderId) }))
    }

    fun selectOrder(favoriteOrder: FavoriteOrder) {
        selectedOrder.set(favoriteOrder)
    }

    /**
     * The list is replaced, not merged. An empty result leaves showDialog unchanged.
     */
    private fun setFavoriteOrders(favoriteOrder: List<FavoriteOrder>) {
        favoriteOrders.clear()

        for (order in favoriteOrder) {
            favoriteOrder.last().setSelected(true)
            favoriteOrders.add(order)
        }

        if (!favoriteOrder.isNullOrEmpty()) {
            showDialog.set(false)
        }
    }

}
