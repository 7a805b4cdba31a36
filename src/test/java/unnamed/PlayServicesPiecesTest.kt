/*
 * Exercises three small helpers. ContinuationRunner runs a TaskSource's continuation on a finished
 * task and completes the source's task with whatever the continuation's task ends with. KeyBytes
 * compares by content and hashes by its leading bytes. TimeUtils.toSeconds turns milliseconds into
 * seconds.
 */
package unnamed

import android.os.Looper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayServicesPiecesTest {

    /**
     * Chains next after a finished task, then idles the main looper so that completion posted
     * there runs before the resulting task is returned.
     */
    private fun <T> chain(previous: Task<Int>, next: (Task<Int>) -> Task<T>?): Task<T> {
        val source = TaskSource(Continuation<Int, Task<T>> { next(it) })
        ContinuationRunner(source, previous).run()
        shadowOf(Looper.getMainLooper()).idle()
        return source.result.task
    }

    @Test
    fun continuationRunnerChainsTheNextTask() {
        // The previous result 4 reaches the continuation, whose task ends with "got 4".
        assertEquals("got 4", chain(Tasks.forResult(4)) { Tasks.forResult("got ${it.result}") }.result)

        val failure = IllegalStateException("no")
        // Whether the failure is returned as a failed task, thrown, or thrown inside a
        // RuntimeExecutionException, the chained task ends with the very same exception.
        assertSame(failure, chain<String>(Tasks.forResult(4)) { Tasks.forException(failure) }.exception)
        assertSame(failure, chain<String>(Tasks.forResult(4)) { throw failure }.exception)
        assertSame(failure, chain<String>(Tasks.forResult(4)) { throw RuntimeExecutionException(failure) }.exception)
        // A null continuation result fails the task instead of leaving it pending.
        assertEquals("Continuation returned null", chain<String>(Tasks.forResult(4)) { null }.exception!!.message)
        assertTrue(chain<String>(Tasks.forResult(4)) { Tasks.forCanceled() }.isCanceled)
    }

    @Test
    fun keyBytesAreEqualByContentAndHashedByTheirPrefix() {
        // Thirty bytes holding 0 to 29.
        val bytes = ByteArray(30) { it.toByte() }
        val key = KeyBytes(bytes)

        assertEquals(key, KeyBytes(bytes.copyOf()))
        // Changing only byte 29 keeps the hash but breaks equality, so the hash covers only a
        // prefix. Changing byte 0 breaks equality too.
        assertEquals(key.hashCode(), KeyBytes(bytes.copyOf().also { it[29] = 9 }).hashCode())
        assertNotEquals(key, KeyBytes(bytes.copyOf().also { it[29] = 9 }))
        assertNotEquals(key, KeyBytes(bytes.copyOf().also { it[0] = 9 }))
        // The key keeps the very array it was given.
        assertSame(bytes, key.bytes)
    }

    @Test
    fun toSecondsPassesMinusOneThrough() {
        // Milliseconds are truncated: 1999 gives 1 and 999 gives 0, while -1 is returned
        // unchanged.
        assertEquals(-1, TimeUtils.toSeconds(-1))
        assertEquals(1, TimeUtils.toSeconds(1999))
        assertEquals(0, TimeUtils.toSeconds(999))
    }
}
