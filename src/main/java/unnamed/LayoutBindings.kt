/*
 * Exposes the height extension to Java under the class name LayoutBindings.
 */
@file:JvmName("LayoutBindings")

package unnamed

import android.view.View

/** Sets the view's height to the given size in pixels (e.g. a dimension resource's value). */
fun View.setLayoutDimension(height: Float) {
    // A view without layout params is left unchanged.
    val params = layoutParams ?: return
    params.height = height.toInt()
    // Reassigning the params makes the view request a new layout.
    layoutParams = params
}
