package unnamed

/**
 * Favouriting a placed order: the order the favourite-an-order dialog is about.
 */
class FavoritesViewModel : BaseViewModel() {
    var externalUid: String? = null
}
