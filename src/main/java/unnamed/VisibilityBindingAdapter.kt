package unnamed

import android.view.View

/**
 * Shows a view from a binding, GONE unless visible.
 */
object VisibilityBindingAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
