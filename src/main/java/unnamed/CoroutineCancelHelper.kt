/*
 * Cancels this context's Job, if it has one; otherwise does nothing.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

fun CoroutineContext.cancelJob(error: CancellationException? = null) {
    this[Job]?.cancel(error)
}
