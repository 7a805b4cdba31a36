package unnamed

import android.view.View

/**
 * Shows or hides a view from a binding: GONE (or INVISIBLE, keeping its space) unless visible.
 */
object VisibilityAdapter {
    @JvmStatic
    fun setGoneUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setInvisibleUnless(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
