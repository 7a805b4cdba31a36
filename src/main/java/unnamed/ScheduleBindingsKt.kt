@file:JvmName("ScheduleBindingsKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.jalroza.domain.models.ScheduleType
import com.google.android.material.tabs.TabLayout

// Walks up the ContextWrapper chain to the hosting Activity, if any.
fun findActivity(context: Context?): Activity? {
    var current: Context? = context
    while (current != null) {
        if (current is Activity) return current
        // A context that is not a ContextWrapper ends the walk, returning null.
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

fun ViewPager2.setHours(hourTypes: List<ScheduleType>?, tabView: TabLayout) {
    val activity: FragmentActivity? =
            findActivity(context) as? FragmentActivity
    // Without a FragmentActivity host or schedule types, nothing is bound and the pager keeps its current adapter.
    if (activity != null && hourTypes != null) {
        adapter = ScheduleAdapter(activity, hourTypes)
        (adapter as? ScheduleAdapter)?.bind(tabView, this)?.attach()
    }
}
