package unnamed

import android.content.Context

/**
 * Take Error message from Enum error type
 *
 * @param enumMessage error type (enum)
 */
class EnumErrorMessage(private val enumMessage: ErrorType) : ErrorMessage() {

    override fun getMessage(context: Context): String {
        // An error type absent from errorMessages throws UnmappedErrorMessage instead of producing
        // a blank text.
        val mapping = errorMessages[enumMessage]
            ?: throw UnmappedErrorMessage()

        return context.getString(mapping)
    }
}
