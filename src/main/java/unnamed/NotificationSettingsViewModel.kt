/*
 * Backs the notification settings screen: the bound switch states start from the stored
 * permissions, and each switch change is written straight back to preferences. notifyState is
 * derived from the opt-in choice and the system setting, and it is recomputed when either of them
 * changes. Saving chains three use cases: profile, then push token, then subscription. Each one is
 * started from the previous one's success handler.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import com.jalroza.domain.utils.preferences.PreferencesInterface
import org.koin.core.inject

/**
 * Settings: the opt-in and opt-out switches are the two sides of one choice (messages from the
 * app, stored as the accepted notification permission, the SMS state text follows it), the
 * location switch stores the accepted location permission. "Save" sends the choice to the backend
 * with the device's push token.
 */
class NotificationSettingsViewModel : BaseViewModel() {

    private val preferences: PreferencesInterface by inject()
    private val userProfileUseCase: UserProfileUseCase by inject()
    private val fcmTokenUseCase: FcmTokenUseCase by inject()
    private val subscriptionUseCase: SubscriptionUseCase by inject()

    val optInState = ObservableBoolean(preferences.isAcceptedNotificationPermission)
    val optOutState = ObservableBoolean(!preferences.isAcceptedNotificationPermission)
    val smsState = ObservableBoolean(preferences.isAcceptedNotificationPermission)
    val locationState = ObservableBoolean(preferences.isAcceptedLocationPermission)
    val notifyState = ObservableBoolean(false)

    /**
     * Assumed enabled until setNotificationsEnabled reports otherwise, so an opt-in made before
     * that keeps notifyState false.
     */
    private var notificationsEnabled = true
    private val notifyEvent = EventChannel<Unit>()
    private val savedEvent = EventChannel<Unit>()

    fun notifyEvent(): EventChannel<Unit> = notifyEvent
    fun savedEvent(): EventChannel<Unit> = savedEvent

    /** Whether the system lets the app notify; when not, an opted-in member is offered the switch. */
    fun setNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
        // For example, being opted in while notifications are blocked gives true; being opted out
        // gives false whatever the system allows.
        notifyState.set(optInState.get() && !enabled)
    }

    fun onOptInClicked() = storeOptIn(optInState.get())

    /**
     * Opt-out is the inverse side of the choice, so a set opt-out switch stores opt-in as false.
     */
    fun onOptOutClicked() = storeOptIn(!optOutState.get())

    private fun storeOptIn(optIn: Boolean) {
        optInState.set(optIn)
        optOutState.set(!optIn)
        smsState.set(optIn)
        preferences.isAcceptedNotificationPermission = optIn
        // Reapplies the notifyState rule with the last known system setting, since opt-in has just
        // changed.
        setNotificationsEnabled(notificationsEnabled)
    }

    fun onLocationClicked() {
        preferences.isAcceptedLocationPermission = locationState.get()
    }

    fun onNotifyClicked() = notifyEvent.send()

    fun onActionClicked() {
        // The email flag comes from the profile and is false when absent. The opt-in flag is read
        // at the moment the token arrives. savedEvent fires only after the subscription call
        // succeeds.
        userProfileUseCase.execute(UserProfileUseCase.UserProfileRequest()).withLoadingEvent().subscribeHandlingErrors { profile ->
            fcmTokenUseCase.execute(FcmTokenUseCase.FcmTokenRequest()).subscribeHandlingErrors { token ->
                subscriptionUseCase.execute(
                    SubscriptionUseCase.SubscriptionRequest(profile.profile.emailSubscription ?: false, optInState.get(), token.token)
                ).withLoadingEvent().subscribeHandlingErrors { savedEvent.send() }
            }
        }
    }
}
