/*
 * Declares two singleton failures for sign-up fields, so each can be matched by identity.
 */
package unnamed

import com.jalroza.domain.utils.failures.Failure

/**
 * A sign-up field the backend refused, as the cause of an Error.
 */
sealed class ValidationFailure : Failure.FeatureFailure() {
    object InvalidEmail : ValidationFailure()

    object PasswordMinimumLength : ValidationFailure()
}
