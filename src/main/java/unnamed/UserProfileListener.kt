/*
 * Declares the callbacks for an external sign-in, and the exception, result and state types they
 * carry.
 */
package unnamed

import com.facebook.Profile

/**
 * The outcome of an external sign-in as the profile screen hears it: cancelled, failed, or the
 * signed-in profile.
 */
interface UserProfileListener {
    fun onCancel()

    fun onError(exception: ProfileException?)

    fun onDataLoaded(result: ProfileResult?)
}

class ProfileException(message: String?) : Exception(message)

/**
 * The profile an external sign-in gave, with its id there.
 */
class ProfileResult(val profile: Profile?)

/**
 * The state of the profile screen; it carries nothing yet.
 */
class ProfileState
