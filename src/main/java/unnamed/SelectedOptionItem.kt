/*
 * List item of view type 2 that carries one optional selected points-history option.
 */
package unnamed

class SelectedOptionItem() : ListItem() {

    override fun viewType() = 2

    var selectedOption: PointsHistoryViewModel.PointUiModel? = null
}
