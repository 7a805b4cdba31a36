package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.beanstalkdata.tacocabanaordering.R

/**
 * The favourite order chosen on the favourite-orders screen.
 */
class FavoriteOrderDetailsFragment : BaseViewModelFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentFavoriteOrderDetailsBinding>(inflater, R.layout.fragment_favorite_order_details, container, false).root
}
