/*
 * Keeps a map of user properties that update refills and logEvent appends, as text, to every line
 * it logs under the Analytics tag.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.jalroza.domain.models.UserProfile

/**
 * The app's analytics, kept on the device: no analytics service can be reached, so each event is
 * written to the log with its data and the current user's details.
 */
class AnalyticsManager {
    private val userProperties = HashMap<String, String>()

    /**
     * Nothing to set up: the log needs no context.
     */
    fun init(context: Context) {
    }

    fun logEvent(eventName: String, data: HashMap<String, String>) {
        // With no user set, logEvent("Checkout", {total=9}) logs Checkout {total=9} {}. HashMap
        // order decides the order of the fields.
        Log.i("Analytics", "$eventName $data $userProperties")
    }

    /**
     * Sets the user the later events are logged with; a null profile clears it. loggedIn is false
     * after a sign-up, true after a sign-in.
     */
    fun update(profile: UserProfile?, loggedIn: Boolean) {
        // Clearing first means a null profile leaves the map empty and a new user never inherits
        // the last one's fields. A null email or name is stored as "".
        userProperties.clear()
        profile ?: return
        userProperties["Email"] = profile.email.orEmpty()
        userProperties["First Name"] = profile.firstName.orEmpty()
        userProperties["Logged In"] = loggedIn.toString()
    }
}
