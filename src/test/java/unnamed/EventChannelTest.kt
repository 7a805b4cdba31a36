/*
 * Checks on resumed lifecycle owners, with the main looper idled by Robolectric, that an
 * EventChannel delivers each value to one observer only once. A consumed value, or one taken by a
 * LiveEventLifecycleObserver, never reaches an observer, and EventSender.send still reaches the
 * first observer.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.jalroza.utils.event.LiveEventLifecycleObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventChannelTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anEventReachesOneObserverOnce() {
        val channel = EventChannel<String>()
        val got = mutableListOf<String>()
        channel.observe(Owner()) { got += "first $it" }
        channel.send("a")
        idle()
        // The second observer, added after "a" was delivered, gets nothing because the first
        // observer already took it.
        channel.observe(Owner()) { got += "second $it" }
        idle()
        assertEquals(listOf("first a"), got)

        channel.send("b")
        // consume drops "b" before the looper runs, so it is never delivered.
        channel.consume()
        idle()
        channel.send("c")
        // A LiveEventLifecycleObserver with the channel as its consumer, on a new resumed owner,
        // takes "c" before the first observer sees it.
        Owner().registry.addObserver(LiveEventLifecycleObserver().apply { consumer = channel })
        idle()
        assertEquals(listOf("first a"), got)

        EventSender.send(channel, "d")
        idle()
        assertEquals(listOf("first a", "first d"), got)
    }
}
