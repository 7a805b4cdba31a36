package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Context element that can cancel its work.
 */
interface CancellableJob : CoroutineContext.Element {

    /**
     * Key for looking up this element in a context via context[CancellableJob]. The init block
     * runs when the key is first loaded.
     */
    companion object CancellableJobKey : CoroutineContext.Key<CancellableJob> {
        init {
            // Initializes CoroutineExceptionHandler together with this key
            CoroutineExceptionHandler
        }
    }

    fun cancel(cause: CancellationException? = null)
}
