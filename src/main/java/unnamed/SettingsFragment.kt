/*
 * Settings screen bound to NotificationSettingsViewModel through data binding. Once the view
 * exists, it tells the model whether notifications are enabled for the app. It then sends the
 * model's notify event to the system app settings, and its saved event to hiding the keyboard and
 * going back.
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
 * Notification, SMS and location settings; "turn on notifications" opens the app's system
 * settings, a saved choice leaves the screen.
 */
class SettingsFragment : BaseViewModelFragment() {

    private val viewModel by viewModels<NotificationSettingsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<BaseNotificationSettingsBinding>(inflater, R.layout.fragment_settings, container, false).apply {
            setViewModel(this@SettingsFragment.viewModel)
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel)
        // Read once, after connectBaseEvents. A change made in the system settings reaches the
        // model only when this view is created again.
        viewModel.setNotificationsEnabled(areNotificationsEnabled())
        viewModel.notifyEvent().observe(viewLifecycleOwner, Observer { openAppSettings() })
        viewModel.savedEvent().observe(viewLifecycleOwner, Observer { hideKeyboardAndNavigateBack() })
    }
}
