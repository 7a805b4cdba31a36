/*
 * Sets, hides and tints a toolbar's navigation icon from binding attributes.
 */
@file:JvmName("ToolbarBindingsKt")

package unnamed

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter

@BindingAdapter("app:navIcon", "app:navIconRes", "app:navIconColor")
fun Toolbar.setNavBinding(icon: Drawable, iconRes: Int, iconTint: Int) {
    // An iconRes of -1 hides the icon; any other value shows the drawable, which is then tinted.
    navigationIcon = if (iconRes == -1) null else icon
    navigationIcon = navigationIcon?.apply {
        setTint(iconTint)
    }

}
