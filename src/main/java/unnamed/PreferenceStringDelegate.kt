/*
 * Backs a String property with a SharedPreferences entry keyed by the property's name. With null
 * prefs, reads return empty and writes are dropped. Writes use apply, so they are saved
 * asynchronously.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PreferenceStringDelegate(private val prefs: SharedPreferences?) : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        return prefs?.getString(property.name, "") ?: ""
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        prefs?.edit()?.also {
            it.putString(property.name, value)
            it.apply()
        }
    }
}
