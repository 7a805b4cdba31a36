/*
 * Inflates the forgot-password binding and gives it this fragment's SignInViewModel before the
 * root is returned. After the view exists, it connects the base events with keyboard hiding and
 * listens to signInEvent. The view model is scoped to this fragment alone.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R

/**
 * Forgot password: the reset mail for an e-mail address; the link (and the button once sent) leads
 * back to sign-in.
 */
class ForgotPasswordFragment : BaseViewModelFragment() {

    /**
     * viewModels scopes the instance to this fragment, so its state is separate from any other
     * sign-in screen in the activity.
     */
    private val viewModel by viewModels<SignInViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ForgotPasswordBindingBase>(inflater, R.layout.fragment_forgot_password, container, false).apply {
            // Qualified so that the fragment's view model is meant, not the binding's own
            // viewModel field, which is in scope inside apply.
            setViewModel(this@ForgotPasswordFragment.viewModel)
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel, shouldHideKeyboard = true)
        // Any emission of signInEvent, whatever its value, hides the keyboard and navigates back.
        viewModel.signInEvent().observe(viewLifecycleOwner, Observer { hideKeyboardAndNavigateBack() })
    }
}
