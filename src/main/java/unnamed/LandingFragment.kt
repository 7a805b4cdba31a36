/*
 * Inflates fragment_landing through DataBindingUtil, without attaching it to the container, and
 * returns its root. No binding variables or observers are set up.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.beanstalkdata.tacocabanaordering.R

/**
 * Where a guest chooses to sign in or to join.
 */
class LandingFragment : BaseViewModelFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentLandingBinding>(inflater, R.layout.fragment_landing, container, false).root
}
