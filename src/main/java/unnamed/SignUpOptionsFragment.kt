/*
 * Inflates the sign-up options layout through data binding and sets no variables, so all of its
 * behaviour comes from the layout.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.beanstalkdata.tacocabanaordering.R

/**
 * The ways to join: with an e-mail address (the sign-up screen) or an external account.
 */
class SignUpOptionsFragment : BaseViewModelFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentSignUpOptionsBinding>(inflater, R.layout.fragment_sign_up_options, container, false).root
}
