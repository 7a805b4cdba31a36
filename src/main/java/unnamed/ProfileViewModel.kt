/*
 * Drives the account screen. loadProfile fetches the session's profile and sets the names, the
 * title and which block is visible. The click handlers only send one-shot events through
 * EventChannels, which the screen observes to navigate, open links or write mail. loadAccountInfo
 * fills versionName separately, and logging out switches the screen back to the guest block.
 */
package unnamed

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.UserProfile
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.failures.Failure
import org.koin.core.inject

/**
 * The account screen: the member's menu when the session has a profile, the guest block otherwise,
 * and the events its rows and icons raise.
 */
class ProfileViewModel : BaseViewModel() {

    enum class ShareNetwork { FACEBOOK, TWITTER, INSTAGRAM }

    /** An e-mail to write: the address, and the subject and body it starts with. */
    class Mail(val mailTo: String, val subject: String? = null, val body: String? = null)

    private val userProfileUseCase: UserProfileUseCase by inject()
    private val account: AccountService by inject()
    private val context: Context by inject()

    /**
     * showProfile always sets these two together, one the negation of the other. Both start false
     * until a load or a logout decides.
     */
    val profileVisible = ObservableBoolean(false)
    val guestProfileVisible = ObservableBoolean(false)
    val title = ObservableField<String>()
    val versionName = ObservableField<String>()

    private val firstName = MutableLiveData<String?>()
    private val lastName = MutableLiveData<String?>()
    private val profile = MutableLiveData<UserProfile>()
    private val profileEvent = EventChannel<Unit>()
    private val landingEvent = EventChannel<Unit>()
    private val settingsEvent = EventChannel<Unit>()
    private val inviteFriendsEvent = EventChannel<Unit>()
    private val termsEvent = EventChannel<Unit>()
    private val privacyEvent = EventChannel<Unit>()
    private val openLinkEvent = EventChannel<String>()
    private val emailEvent = EventChannel<Mail>()
    private val logoutEvent = EventChannel<Unit>()

    /**
     * The accessors hand out the mutable holders themselves, so observers could also set them.
     */
    fun firstName(): MutableLiveData<String?> = firstName
    fun lastName(): MutableLiveData<String?> = lastName
    fun profile(): MutableLiveData<UserProfile> = profile
    fun profileEvent(): EventChannel<Unit> = profileEvent
    fun landingEvent(): EventChannel<Unit> = landingEvent
    fun settingsEvent(): EventChannel<Unit> = settingsEvent
    fun inviteFriendsEvent(): EventChannel<Unit> = inviteFriendsEvent
    fun termsEvent(): EventChannel<Unit> = termsEvent
    fun privacyEvent(): EventChannel<Unit> = privacyEvent
    fun openLinkEvent(): EventChannel<String> = openLinkEvent
    fun emailEvent(): EventChannel<Mail> = emailEvent
    fun logoutEvent(): EventChannel<Unit> = logoutEvent

    /**
     * The session's profile shows the member's menu; no session (or a refused one) shows the guest
     * block. A lost connection also tells so.
     */
    fun loadProfile() {
        userProfileUseCase.execute(UserProfileUseCase.UserProfileRequest()).subscribe { status ->
            when (status) {
                is Status.OnSuccess -> status.value.profile.let {
                    firstName.value = it.firstName
                    lastName.value = it.lastName
                    // Only the non-null parts are joined: first name A and last name B give "A B",
                    // and with no last name the title is just "A".
                    title.set(listOfNotNull(it.firstName, it.lastName).joinToString(" "))
                    profile.value = it
                    showProfile(true)
                }
                is Status.OnError -> {
                    // Only a network failure raises a toast. Every error, network or not, shows
                    // the guest block, and other statuses change nothing.
                    if (status.error.cause is Failure.NetworkConnection) toastMessage.send(EnumErrorMessage(ErrorType.NETWORK_UNAVAILABLE))
                    showProfile(false)
                }
                else -> {}
            }
        }.let(this::addSubscription)
    }

    /** The version of the installed app. */
    fun loadAccountInfo() {
        // Reads the version name of this app's own package from the PackageManager.
        versionName.set(context.packageManager.getPackageInfo(context.packageName, 0).versionName)
    }

    private fun showProfile(signedIn: Boolean) {
        profileVisible.set(signedIn)
        guestProfileVisible.set(!signedIn)
    }

    /**
     * In order, the six numbered rows map to profile, settings, invite friends, terms, privacy and
     * logout.
     */
    fun onFirstItemClick() = profileEvent.send()

    fun onSecondItemClick() = settingsEvent.send()

    fun onThirdItemClick() = inviteFriendsEvent.send()

    fun onFourthItemClick() = termsEvent.send()

    fun onFifthItemClick() = privacyEvent.send()

    /** Logs out: the stored session is blanked and the screen turns to the guest block. */
    fun onSixthItemClick() {
        account.saveToken("")
        account.saveUserId("")
        firstName.value = null
        lastName.value = null
        showProfile(false)
        // The logout event goes out last, after the visible state already shows the guest block.
        logoutEvent.send()
    }

    fun onGuestProfileButtonClick() = landingEvent.send()

    /** Writes to the app's contact address. */
    fun onContactClick() = emailEvent.send(Mail(context.getString(R.string.contact_email)))

    /**
     * Sends the link for the chosen network to openLinkEvent; the Facebook and Twitter links come
     * from string resources.
     */
    fun openSocialNetwork(network: ShareNetwork) = openLinkEvent.send(
        when (network) {
            ShareNetwork.FACEBOOK -> context.getString(R.string.facebookUrl)
            ShareNetwork.TWITTER -> context.getString(R.string.twitterUrl)
            ShareNetwork.INSTAGRAM -> "insta"
        }
    )
}
