/*
 * Two View extensions turn a boolean into a visibility and differ only in whether hiding keeps
 * layout space. Java sees them as static methods of VisibilityAdapter.
 */
@file:JvmName("VisibilityAdapter")

package unnamed

import android.view.View

/** Shown when true, otherwise gone (it gives up its space). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shown when true, otherwise invisible (it keeps its space). */
fun View.setInvisibleUnless(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
