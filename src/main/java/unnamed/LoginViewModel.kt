/*
 * Turns the result of a profile request into login state and, on success, registers the push token
 * and subscriptions. Each result is pushed into loggedInRelay, and loggedInState repeats the
 * latest login value whenever that relay or refreshRelay emits, once both have a value. The four
 * collaborators are fetched lazily from the Koin root scope on first use, and every subscription
 * made here is passed to addSubscription.
 */
package unnamed

import android.util.Log
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.models.UserProfile
import com.jalroza.domain.utils.Status
import io.reactivex.rxkotlin.Observables
import org.koin.core.KoinComponent
import unnamed.FcmTokenUseCase.FcmTokenRequest
import unnamed.SubscriptionUseCase.SubscriptionRequest
import unnamed.UserProfileUseCase.UserProfileRequest

/**
 * On creation (and on checkSession), requests the user profile. Success marks the user logged in
 * and registers the push token. Failure marks them logged out and blanks the stored token and user
 * id.
 */
class LoginViewModel : BaseViewModel(), KoinComponent {

    val userStore: AccountService by getKoin().rootScope.let { scope ->
        lazy { scope.get<AccountService>(AccountService::class, null, null) }
    }
    val loginUseCase: UserProfileUseCase by getKoin().rootScope.let { scope ->
        lazy { scope.get<UserProfileUseCase>(UserProfileUseCase::class, null, null) }
    }
    val subscriptionUseCase: SubscriptionUseCase by getKoin().rootScope.let { scope ->
        lazy { scope.get<SubscriptionUseCase>(SubscriptionUseCase::class, null, null) }
    }
    val fcmTokenUseCase: FcmTokenUseCase by getKoin().rootScope.let { scope ->
        lazy { scope.get<FcmTokenUseCase>(FcmTokenUseCase::class, null, null) }
    }

    val loggedInRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val refreshRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
    val loggedInState: EventChannel<Boolean> = EventChannel()

    init {

        // combineLatest also waits for refreshRelay, so no login value reaches loggedInState until
        // emitRefresh has been called at least once. After that, each new check result and each
        // refresh sends the newest login value again.
        addSubscription(
            Observables.combineLatest(loggedInRelay, refreshRelay).subscribe { loggedInState.send(it.first) }
        )

        checkSession()
    }

    /**
     * The profile check of launch; run again once a sign-up or an external sign-in has stored a
     * session.
     */
    fun checkSession() {
        addSubscription(
            loginUseCase.execute(UserProfileRequest()).subscribe { status ->
                when (status) {
                    is Status.OnSuccess -> {
                        // This is set before the token work starts, so the login state does not
                        // wait on the push token or subscription calls.
                        loggedInRelay.accept(true)
                        Log.d(logTag, "User logged in")
                        applyProfile(status.value.profile)
                    }
                    is Status.OnError -> {
                        loggedInRelay.accept(false)
                        userStore.saveToken("")
                        userStore.saveUserId("")
                    }
                }
            }
        )
    }

    fun emitRefresh() {
        refreshRelay.accept(Unit)
    }

    private fun applyProfile(profile: UserProfile) {

        // The token is fetched first because the subscription request needs it. A null email or
        // push flag in the profile is sent as false, and the result of a successful subscription
        // call is not used.
        fcmTokenUseCase.execute(FcmTokenRequest()).subscribeHandlingErrors(
            success = {
                logger.d(logTag, "FCM Token: ${it.token}")

                subscriptionUseCase.execute(
                        SubscriptionRequest(
                            profile.emailSubscription ?: false,
                            profile.pushSubscription ?: false,
                            it.token
                        )
                    ).subscribeHandlingErrors(success = {
                    }
                )
            }
        )
    }
}
