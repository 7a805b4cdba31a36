/*
 * Holds the id of the order to favourite, which the caller sets before the dialog saves.
 * saveFavorite is a SaveFavoriteOrderUseCase call whose success is sent through savedEvent.
 */
package unnamed

import org.koin.core.inject

/**
 * Favouriting a placed order: the order the favourite-an-order dialog is about, saved under the
 * name the member gives it; savedEvent tells of the save.
 */
class FavoritesViewModel : BaseViewModel() {
    private val saveFavoriteOrderUseCase: SaveFavoriteOrderUseCase by inject()

    /**
     * Null by default; saveFavorite then sends an empty order id instead of stopping here.
     */
    var externalUid: String? = null

    val savedEvent = EventChannel<Unit>()

    fun saveFavorite(name: String) {
        saveFavoriteOrderUseCase.execute(SaveFavoriteOrderUseCase.Request(externalUid.orEmpty(), name))
            .subscribeHandlingErrors { savedEvent.send(Unit) }
    }
}
