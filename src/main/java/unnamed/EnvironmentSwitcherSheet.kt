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
 * The server environments (bottom_sheet_env_switcher over EnvironmentSettingsViewModel), opened by
 * a tap on the account screen's version text; the tapped one becomes the current environment, which
 * the app's later calls go to, and the sheet closes.
 */
class EnvironmentSwitcherSheet : BaseFragment() {
    private val viewModel by viewModels<EnvironmentSettingsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<BottomSheetEnvSwitcherBinding>(inflater, R.layout.bottom_sheet_env_switcher, container, false)
            .apply { setViewModel(viewModel) }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.environmentChanged.observe(viewLifecycleOwner, Observer { dismiss() })
    }
}
