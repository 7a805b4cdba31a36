package unnamed

import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginResult

/**
 * The outcome of a Facebook sign-in as LoginButton.registerCallback hands it on: cancelled, failed,
 * or signed in.
 */
interface FacebookLoginListener {
    fun onCancel()

    fun onError(error: FacebookException?)

    fun onSuccess(result: LoginResult?)
}

/**
 * Hands a Facebook sign-in on to the profile screen: the signed-in account's id becomes the
 * profile it loads.
 */
class FacebookProfileListener(private val listener: UserProfileListener) : FacebookLoginListener {
    override fun onCancel() = listener.onCancel()

    override fun onError(error: FacebookException?) = listener.onError(error?.let { ProfileException(it.message) })

    override fun onSuccess(result: LoginResult?) = listener.onDataLoaded(
        ProfileResult(result?.accessToken?.userId?.let { Profile(it, null, null, null, null, null) })
    )
}
