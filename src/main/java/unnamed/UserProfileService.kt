package unnamed

import com.jalroza.data.api.models.member.MemberProfileResponse
import com.jalroza.domain.models.UserProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The profile of the member of the session; its user code is stored as the session's card.
 */
interface UserProfileService {
    fun getUserProfile(): Observable<UserProfile>
}

class UserProfileServiceImpl : UserProfileService, KoinComponent {

    private val api: MemberApi by inject()
    private val account: AccountService by inject()

    override fun getUserProfile(): Observable<UserProfile> =
        api.getProfile(account.accessToken)
            .doOnNext { account.saveCardId(it.usercode.orEmpty()) }
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toUserProfile() }
}

fun MemberProfileResponse.toUserProfile() =
    UserProfile(firstname, emailaddress, verifiedemail, emailsubscription, pushsubscription, qrcode, usercode, lastname, contactnumber)
