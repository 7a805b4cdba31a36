/*
 * Declares the key-value settings an implementation must persist: a push token and its version,
 * verification and consent flags, the last restaurant and handoff choices, the environment, a
 * points tracking code and the app versions stored.
 */
package com.jalroza.domain.utils.preferences

/**
 * Persists small amount of data in a key-value pair format.
 */
interface PreferencesInterface {

    var gcmToken: String?

    var gcmTokenVersion: Long

    var isVerified: Boolean

    var isAcceptedTermsAndConditions: Boolean

    var isAcceptedNotificationPermission: Boolean

    var isAcceptedCameraPermission: Boolean

    var isAcceptedLocationPermission: Boolean

    var lastRestaurantId: String?

    var lastHandoffMethod: String?

    var currentEnvironment: String?

    var pointsTrackingCode: String?

    var storedAppVersion: Float

    var lastPushOptInDialogShownAppVersion: Float
}
