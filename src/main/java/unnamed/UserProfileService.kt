/*
 * Fetches the member profile with the session's access token and stores its user code through
 * AccountService as each response arrives. It then maps the response to the domain UserProfile on
 * the main thread.
 */
package unnamed

import com.jalroza.data.api.models.member.MemberProfileResponse
import com.jalroza.domain.models.UserProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The profile of the member of the session (or of the member id an external sign-in names); its
 * user code is stored as the session's card.
 */
interface UserProfileService {
    /**
     * Null, the default, asks for the member of the session.
     */
    fun getUserProfile(memberId: String? = null): Observable<UserProfile>
}

class UserProfileServiceImpl : UserProfileService, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    /**
     * The card is saved before the thread switch, on the thread the API emits on. A null user code
     * is saved as an empty string.
     */
    override fun getUserProfile(memberId: String?): Observable<UserProfile> =
        api.getProfile(account.accessToken, memberId)
            .doOnNext { account.saveCardId(it.usercode.orEmpty()) }
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toUserProfile() }
}

/**
 * The arguments are positional, so this order must match the parameters of UserProfile's
 * constructor.
 */
fun MemberProfileResponse.toUserProfile() =
    UserProfile(firstname, emailaddress, verifiedemail, emailsubscription, pushsubscription, qrcode, usercode, lastname, contactnumber)
