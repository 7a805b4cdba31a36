/*
 * Sign-up screen bound to AccountViewModel. connectBaseEvents wires the model's shared events with
 * keyboard hiding asked for. When messageEvent fires, the activity-wide LoginViewModel checks the
 * session before the app navigates home.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R

/**
 * Sign-up with an e-mail address and a password; the e-mail verification prompt comes as the view
 * model's yes/no dialog. Once through, the session is checked as at launch and the member lands on
 * the home screen.
 */
class SignUpFragment : BaseViewModelFragment() {

    /**
     * Scoped to this fragment. loginViewModel is scoped to the activity, so the session it checks
     * outlives this screen.
     */
    val viewModel by viewModels<AccountViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentSignUpBinding>(inflater, R.layout.fragment_sign_up, container, false).apply {
            viewModel = this@SignUpFragment.viewModel
            // Without a lifecycle owner, LiveData used in the layout would not update the views.
            lifecycleOwner = viewLifecycleOwner
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel, shouldHideKeyboard = true)
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer {
            // The session check is started before navigating, while this fragment is still
            // attached.
            loginViewModel.checkSession()
            navigateToId(R.id.action_global_homeFragment)
        })
    }
}
