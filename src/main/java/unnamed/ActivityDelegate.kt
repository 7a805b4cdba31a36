/*
 * Each delegate instance backs one property with its own reference. Setting the property replaces
 * that reference, and getting it either unwraps the activity or fails.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds the activity weakly, so a long-lived object does not keep a destroyed activity alive.
 * Reading it before it is set, or after the activity is gone, throws.
 */
class ActivityDelegate : ReadWriteProperty<Any, Activity> {
    private var activity = WeakReference<Activity>(null)

    /**
     * For a property declared as host by ActivityDelegate(), the message reads "host is not set".
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Activity =
        activity.get() ?: throw IllegalStateException("${property.name} is not set")

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Activity) {
        activity = WeakReference(value)
    }
}
