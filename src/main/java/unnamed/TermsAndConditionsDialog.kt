/*
 * Shows a bottom sheet whose binding gets the fragment's ConfirmDialogViewModel, then listens to
 * the model's confirm and cancel events once the view exists. Confirm writes the acceptance flag
 * to preferences and then dismisses. Cancel dismisses without writing, so the flag keeps its
 * earlier value.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalroza.domain.utils.preferences.PreferencesInterface
import org.koin.android.ext.android.inject

/**
 * The terms to accept before joining: confirming stores the acceptance, either answer closes the
 * sheet.
 */
class TermsAndConditionsDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment lives.
     */
    val viewModel by viewModels<ConfirmDialogViewModel>()
    private val preferences: PreferencesInterface by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<BottomSheetTermsAndConditonsBinding>(inflater, R.layout.bottom_sheet_terms_and_conditons, container, false).also { it.viewModel = viewModel }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to the view's lifecycle: they stop when the view is destroyed and
        // are added again with each new view.
        viewModel.confirmEvent.observe(viewLifecycleOwner, Observer {
            // The flag is written before dismiss, so the stored acceptance does not depend on the
            // dialog's teardown.
            preferences.isAcceptedTermsAndConditions = true
            dismiss()
        })
        viewModel.cancelEvent.observe(viewLifecycleOwner, Observer { dismiss() })
    }
}
