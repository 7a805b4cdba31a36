/*
 * Builds the login screen from fragment_login, bound to UserProfileViewModel, and appends a
 * Facebook LoginButton as the last child of the layout's root. The SDK is initialised before the
 * button is created, and the button's result only arrives if onActivityResult passes it to the
 * same callback manager the button registered with. The first-name event makes the activity's
 * LoginViewModel recheck the session and returns to the account screen, while the close event
 * hides the keyboard and goes back.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.widget.LoginButton

/**
 * Sign-in, also with Facebook: the SDK's answer comes back through onActivityResult to the login
 * button's callback, which hands it to UserProfileViewModel; the loaded profile leads back to the
 * account screen, and the session is checked as at launch.
 */
class LoginFragment : BaseViewModelFragment() {

    val viewModel by viewModels<UserProfileViewModel>()
    private val loginViewModel by activityViewModels<LoginViewModel>()
    /**
     * One manager per fragment instance, shared by the button's callback and onActivityResult.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    lateinit var loginButton: LoginButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The SDK is set up before the LoginButton is built.
        FacebookSdk.sdkInitialize(requireContext().applicationContext)
        loginButton = LoginButton(requireContext()).apply {
            // Starts the login flow from this fragment, so the result comes back to this
            // fragment's onActivityResult.
            setFragment(this@LoginFragment)
            registerCallback(callbackManager, FacebookProfileListener(viewModel))
        }
        // The layout's root must be a ViewGroup for this cast; the button is added after its
        // existing children.
        return DataBindingUtil.inflate<FragmentLoginBinding>(inflater, R.layout.fragment_login, container, false).also { it.viewModel = viewModel }.root.apply {
            (this as ViewGroup).addView(loginButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel)
        viewModel.getFirstNameEvent().observe(viewLifecycleOwner, Observer {
            // The session check runs before leaving, so the app-wide login state follows the new
            // sign-in.
            loginViewModel.checkSession()
            popBackStackTo(R.id.accountFragment, false)
        })
        viewModel.getCloseEvent().observe(viewLifecycleOwner, Observer { hideKeyboardAndNavigateBack() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the registered FacebookProfileListener never receives the
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
