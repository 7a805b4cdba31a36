/*
 * Two flags set by subclasses are read only in onStart, where the sheet view is found and given
 * full height or the expanded state. Set them before the sheet starts. The other helpers act on
 * the host activity or the dialog.
 */
package unnamed

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base for the bottom sheets: a sheet opens expanded (initSheet) and may fill the screen height
 * (setFullHeight); observeViewModel shows a view model's toasts and dialogs.
 */
open class BaseFragment : BottomSheetDialogFragment() {
    private var expanded = false
    private var fullHeight = false

    fun initSheet() {
        expanded = true
    }

    fun setFullHeight(fullHeight: Boolean) {
        this.fullHeight = fullHeight
    }

    override fun onStart() {
        super.onStart()
        // With no dialog or no sheet view, the method returns and changes nothing.
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // The sheet's existing layout params are changed in place.
        if (fullHeight) sheet.layoutParams.height = MATCH_PARENT
        // Expanding opens the sheet past the peek height it would otherwise open at.
        if (expanded) BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Valid between onCreateView and onDestroyView: it observes with viewLifecycleOwner.
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        // Each call adds its own observers, so calling it twice for one view shows every toast and
        // dialog twice.
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, it.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
        viewModel.dialogState.observe(viewLifecycleOwner) { it.showYesOrNo(activity) }
    }

    fun hideKeyboard() {
        val inputMethodManager = activity?.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        // Uses the focused view's window token. With no activity the manager is null and nothing
        // happens.
        inputMethodManager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    fun dismissSheet() {
        dismiss()
    }
}
