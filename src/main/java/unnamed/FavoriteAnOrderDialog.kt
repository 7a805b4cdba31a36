/*
 * Inflates its layout through data binding and shares FavoritesViewModel with the host activity,
 * so whoever opens the sheet on that activity has set externalUid on the same instance beforehand.
 * The save tap sends the name field's text to saveFavorite. Two observers, tied to the view's
 * lifecycle, react to the view model: savedEvent dismisses the sheet and dialogState is handed to
 * showYesOrNo with the current activity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that keeps a placed order (FavoritesViewModel.externalUid) as a favourite under the
 * name typed in; it closes once saved, and a refusal shows as a dialog.
 */
class FavoriteAnOrderDialog : BottomSheetDialogFragment() {

    /**
     * Activity scope is what makes the externalUid set before the sheet opened visible here.
     */
    private val viewModel: FavoritesViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<BottomSheetFavoriteAnOrderBinding>(inflater, R.layout.bottom_sheet_favorite_an_order, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.favorite_save).setOnClickListener {
            // The text is read at tap time, so an empty field sends an empty name as it is.
            viewModel.saveFavorite(view.findViewById<EditText>(R.id.favorite_name).text.toString())
        }
        viewModel.savedEvent.observe(viewLifecycleOwner, Observer { dismiss() })
        viewModel.dialogState.observe(viewLifecycleOwner, Observer { it.showYesOrNo(activity) })
    }
}
