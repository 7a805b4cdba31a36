package unnamed

import android.content.Context
import android.util.Log

/**
 * The app's analytics, kept on the device: no analytics service can be reached, so each event is
 * written to the log with its data.
 */
class AnalyticsManager {

    /**
     * Nothing to set up: the log needs no context.
     */
    fun init(context: Context) {
    }

    fun logEvent(eventName: String, data: HashMap<String, String>) {
        Log.i("Analytics", "$eventName $data")
    }
}
