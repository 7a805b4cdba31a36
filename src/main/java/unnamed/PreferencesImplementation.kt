/*
 * Keeps the app's persistent flags and small values in one private SharedPreferences file named
 * preferences. Each property reads its own key with a typed default and writes through a fresh
 * editor with apply(). A set value is therefore visible to the next get at once, while the disk
 * write happens in the background. Because every setter commits on its own, setting several
 * properties is not one atomic change.
 */
package unnamed

import android.content.Context
import com.jalroza.domain.utils.preferences.PreferencesInterface

/**
 * Each property is stored in SharedPreferences under its own name; one never stored reads as
 * null, 0 or false.
 */
class PreferencesImplementation(context: Context) : PreferencesInterface {

    /**
     * MODE_PRIVATE makes the file readable only by this app, and all properties share this one
     * instance.
     */
    private val prefs = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    /**
     * Setting null through putString removes the key, so the next read returns the null default
     * again.
     */
    override var gcmToken: String?
        get() = prefs.getString("gcmToken", null)
        set(value) = prefs.edit().putString("gcmToken", value).apply()

    /**
     * Each key is only ever written by its own typed setter here, so every typed getter matches
     * the stored type.
     */
    override var gcmTokenVersion: Long
        get() = prefs.getLong("gcmTokenVersion", 0L)
        set(value) = prefs.edit().putLong("gcmTokenVersion", value).apply()

    override var isVerified: Boolean
        get() = prefs.getBoolean("isVerified", false)
        set(value) = prefs.edit().putBoolean("isVerified", value).apply()

    override var isAcceptedTermsAndConditions: Boolean
        get() = prefs.getBoolean("isAcceptedTermsAndConditions", false)
        set(value) = prefs.edit().putBoolean("isAcceptedTermsAndConditions", value).apply()

    override var isAcceptedNotificationPermission: Boolean
        get() = prefs.getBoolean("isAcceptedNotificationPermission", false)
        set(value) = prefs.edit().putBoolean("isAcceptedNotificationPermission", value).apply()

    override var isAcceptedCameraPermission: Boolean
        get() = prefs.getBoolean("isAcceptedCameraPermission", false)
        set(value) = prefs.edit().putBoolean("isAcceptedCameraPermission", value).apply()

    override var isAcceptedLocationPermission: Boolean
        get() = prefs.getBoolean("isAcceptedLocationPermission", false)
        set(value) = prefs.edit().putBoolean("isAcceptedLocationPermission", value).apply()

    override var lastRestaurantId: String?
        get() = prefs.getString("lastRestaurantId", null)
        set(value) = prefs.edit().putString("lastRestaurantId", value).apply()

    override var lastHandoffMethod: String?
        get() = prefs.getString("lastHandoffMethod", null)
        set(value) = prefs.edit().putString("lastHandoffMethod", value).apply()

    override var currentEnvironment: String?
        get() = prefs.getString("currentEnvironment", null)
        set(value) = prefs.edit().putString("currentEnvironment", value).apply()

    override var pointsTrackingCode: String?
        get() = prefs.getString("pointsTrackingCode", null)
        set(value) = prefs.edit().putString("pointsTrackingCode", value).apply()

    /**
     * App versions are stored as floats, and 0f means no version has been stored yet.
     */
    override var storedAppVersion: Float
        get() = prefs.getFloat("storedAppVersion", 0f)
        set(value) = prefs.edit().putFloat("storedAppVersion", value).apply()

    override var lastPushOptInDialogShownAppVersion: Float
        get() = prefs.getFloat("lastPushOptInDialogShownAppVersion", 0f)
        set(value) = prefs.edit().putFloat("lastPushOptInDialogShownAppVersion", value).apply()
}
