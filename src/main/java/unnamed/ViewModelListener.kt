/*
 * A sign-in outcome reaches the screen through one of three callbacks, where success carries an
 * AuthResult wrapping an AuthUser. Every parameter and field may be null, including the user's
 * email, so receivers must handle each.
 */
package unnamed

import com.google.android.gms.common.api.ApiException

/**
 * The outcome of an external sign-in as the sign-up screen hears it: failed, succeeded with the
 * signed-in user, or dismissed.
 */
interface ViewModelListener {
    fun onError(e: ApiException?)

    fun onSuccess(result: AuthResult?)

    fun onDismiss()
}

/**
 * A successful external sign-in: the user it signed in.
 */
class AuthResult(val user: AuthUser?)

class AuthUser(val email: String?)

/**
 * The user the sign-up screen shows; it carries nothing yet.
 */
class CurrentUser
