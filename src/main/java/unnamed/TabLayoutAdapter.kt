/*
 * Sets a TabLayout's mode and gravity together from one flag, so a fixed layout always fills and a
 * scrollable one always centres.
 */
@file:JvmName("TabLayoutAdapter")

package unnamed

import com.google.android.material.tabs.TabLayout

/** With fill, the tabs share the whole width; otherwise they scroll at their own widths. */
fun TabLayout.bind(fill: Boolean) {
    tabMode = if (fill) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
    tabGravity = if (fill) TabLayout.GRAVITY_FILL else TabLayout.GRAVITY_CENTER
}
