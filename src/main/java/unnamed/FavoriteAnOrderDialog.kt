package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that offers to keep a placed order (FavoritesViewModel.externalUid) as a favourite.
 */
class FavoriteAnOrderDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<BottomSheetFavoriteAnOrderBinding>(inflater, R.layout.bottom_sheet_favorite_an_order, container, false).root
}
