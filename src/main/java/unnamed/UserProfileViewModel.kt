/*
 * Loads the user profile once onDataLoaded supplies a profile id. It maps the use case's Status
 * stream to loading state, then on success to a first-name event and an analytics update, or else
 * to an error message. Retry, close and loading actions are only relayed as EventChannel sends for
 * the view to act on.
 */
package unnamed

import androidx.databinding.ObservableField
import com.jalroza.domain.models.UserProfile
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.failures.Failure
import org.koin.core.inject

class UserProfileViewModel : BaseViewModel(), UserProfileListener {

    private val userProfileUseCase: UserProfileUseCase by inject()

    private val loadingEvent = EventChannel<Unit>()

    private val retryEvent = EventChannel<Unit>()

    private val closeEvent = EventChannel<Unit>()

    private val firstNameEvent = EventChannel<String>()

    private val profileEvent = ObservableField<ProfileState>()

    private val viewEvents = ObservableField<UserProfileListener>(this)

    fun getProfileEvent() = profileEvent

    fun getCloseEvent() = closeEvent

    fun getFirstNameEvent() = firstNameEvent

    fun getRetryEvent() = retryEvent

    fun getLoadingEvent() = loadingEvent

    fun getViewEvents() = viewEvents

    fun retryLoading() {
        loadingEvent.send()
    }

    private fun loadProfile(memberId: String) {

        // OnLoading turns the loading state on, and both the success and error paths turn it off.
        // The subscription is passed to addSubscription.
        userProfileUseCase.execute(UserProfileUseCase.UserProfileRequest(memberId)).subscribe { status ->

            when (status) {
                is Status.OnLoading -> loadingState.send(true)
                is Status.OnSuccess -> showProfile(status.value)
                is Status.OnError -> showError(status.error)
            }

        }.let(this::addSubscription)

    }

    fun retryProfile() {
        retryEvent.send()
    }

    fun closeScreen() {
        closeEvent.send()
    }

    private fun showError(error: Error) {
        loadingState.send(false)

        // A network-connection failure gets a fixed message, and every other error is passed to
        // handleError.
        if (error.cause is Failure.NetworkConnection) {
            toastMessage.send(EnumErrorMessage(ErrorType.NETWORK_UNAVAILABLE))
        } else handleError(error)
    }

    private fun showProfile(result: UserProfileUseCase.Response) {
        loadingState.send(false)
        // A missing first name is sent as an empty string.
        firstNameEvent.send(result.profile.firstName ?: "")
        saveProfile(result.profile)
    }

    private fun saveProfile(result: UserProfile?) {
        analytics.update(result, true)
    }

    /**
     * Cancelling is deliberately ignored.
     */
    override fun onCancel() {}

    override fun onError(exception: ProfileException?) {
        // A null exception or message produces a dialog message with empty text.
        toastMessage.send(DialogMessage(exception?.message.orEmpty()))
    }

    override fun onDataLoaded(result: ProfileResult?) {
        val details = result?.profile
        // A missing result, profile or id still triggers a load, with an empty member id.
        loadProfile(details?.id.orEmpty())
    }

}
