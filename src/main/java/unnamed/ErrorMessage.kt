package unnamed

import android.content.Context
import com.beanstalkdata.tacocabanaordering.R

abstract class ErrorMessage : UiMessage {
    abstract fun getMessage(context: Context): String

    override fun resolve(context: Context): String = getMessage(context)
}

/**
 * The errors the screens show: NONE marks a field without error, the others a network or field
 * failure.
 */
enum class ErrorType {
    NONE,
    NETWORK_UNAVAILABLE,
    INVALID_EMAIL,
    PASSWORD_MINIMUM_LENGTH,
    INVALID_FIRST_NAME,
    INVALID_LAST_NAME,
    INVALID_LENGTH
}

val errorMessages: Map<ErrorType, Int> = mapOf(
    ErrorType.NETWORK_UNAVAILABLE to R.string.network_unavailable
)

class UnmappedErrorMessage : IllegalArgumentException("Error type not mapped to string")
