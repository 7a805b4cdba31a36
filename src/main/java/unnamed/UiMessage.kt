/*
 * Defines a screen text that may need a Context to build; DialogMessage wraps fixed text.
 */
package unnamed

import android.content.Context

/**
 * A text for the screen, resolved against a Context when shown.
 */
interface UiMessage {
    fun resolve(context: Context): String
}

class DialogMessage(private val text: String) : UiMessage {
    /**
     * Ignores the context and returns the wrapped text as is.
     */
    override fun resolve(context: Context): String = text
}
