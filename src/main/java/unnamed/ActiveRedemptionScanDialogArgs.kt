/*
 * Rebuilds the active-redemption scan dialog's three arguments from a navigation Bundle. Each key
 * is checked in turn, and the first one that is missing throws IllegalArgumentException. For the
 * two strings, a null value throws as well. The resulting data class holds exactly what the dialog
 * reads.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavArgs

data class ActiveRedemptionScanDialogArgs(
        val RedemptionName: String,
        val RedemptionExpirationTime: String,
        val RedemptionId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActiveRedemptionScanDialogArgs {
            // The class loader is set before any get call, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = ActiveRedemptionScanDialogArgs::class.java.classLoader
            if (!bundle.containsKey("RedemptionName")) {
                throw IllegalArgumentException("Required argument \"RedemptionName\" is missing and does not have an android:defaultValue")
            }

            val RedemptionName: String
            // A key that is present but holds null still fails here, because the property is
            // non-null.
            RedemptionName = bundle.getString("RedemptionName") ?: throw IllegalArgumentException("Argument \"RedemptionName\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("RedemptionExpirationTime")) {
                throw IllegalArgumentException("Required argument \"RedemptionExpirationTime\" is missing and does not have an android:defaultValue")
            }

            val RedemptionExpirationTime: String
            RedemptionExpirationTime = bundle.getString("RedemptionExpirationTime") ?: throw IllegalArgumentException("Argument \"RedemptionExpirationTime\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("RedemptionId")) {
                throw IllegalArgumentException("Required argument \"RedemptionId\" is missing and does not have an android:defaultValue")
            }

            val RedemptionId: Long
            // Only the key's presence is checked; getLong returns 0 if the stored value is not a
            // Long.
            RedemptionId = bundle.getLong("RedemptionId")

            return ActiveRedemptionScanDialogArgs(RedemptionName, RedemptionExpirationTime, RedemptionId)
        }
    }
}
