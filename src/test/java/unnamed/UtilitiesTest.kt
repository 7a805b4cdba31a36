/*
 * Robolectric-run tests that pin down small helpers the app relies on, so a change to any of them
 * fails here. The tests are independent of each other. Only the preference test touches shared
 * state: a SharedPreferences file named "test" in the Robolectric application.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {

    @Test
    fun parsesNumbersAtTheirBoundsAndRefusesTheRest() {
        // Both extremes parse, and a leading plus sign is accepted.
        assertEquals(Int.MIN_VALUE, "-2147483648".toIntOrNull())
        assertEquals(Int.MAX_VALUE, "+2147483647".toIntOrNull())
        // One past Int.MAX_VALUE gives null instead of wrapping around.
        assertNull("2147483648".toIntOrNull())
        // A lone sign, an unknown sign character or trailing text each give null.
        assertNull("-".toIntOrNull())
        assertNull("*1".toIntOrNull())
        assertNull("1x".toIntOrNull())
        assertEquals(255, "ff".toIntOrNull(16))
        assertEquals(Long.MIN_VALUE, "-9223372036854775808".toLongOrNull())
        assertNull("9223372036854775808".toLongOrNull())
        // Radix 37 is above the largest the standard library allows, so the call throws instead of
        // returning null.
        assertTrue(runCatching { "1".toIntOrNull(37) }.isFailure)
    }

    @Test
    fun ordersNullsFirstAndSortsArrays() {
        assertEquals(0, nullSafeCompare<String>(null, null))
        // Null sorts first, with exactly -1 and 1 required; pairs of non-null values are checked
        // only by sign.
        assertEquals(-1, nullSafeCompare(null, "a"))
        assertEquals(1, nullSafeCompare("a", null))
        assertTrue(nullSafeCompare("a", "b") < 0)
        val array = arrayOf(3, 1, 2)
        array.sortWith(Comparator { a, b -> a - b })
        assertEquals(listOf(1, 2, 3), array.asList())
    }

    @Test
    fun lazyProviderComputesOnce() {
        var calls = 0
        val provider = lazyOf { ++calls }
        assertEquals(1, provider.value)
        assertEquals(1, provider.value)
        // The counter shows that two reads ran the block once.
        assertEquals(1, calls)
    }

    @Test
    fun preferenceStringDelegateStoresUnderThePropertyName() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        val holder = object {
            var token: String by PreferenceStringDelegate(prefs)
            // With null preferences, writes are dropped and reads give "".
            var missing: String by PreferenceStringDelegate(null)
        }
        assertEquals("", holder.token)
        holder.token = "abc"
        // The value is stored under the property's name, "token".
        assertEquals("abc", prefs.getString("token", null))
        holder.missing = "dropped"
        assertEquals("", holder.missing)
    }

    @Test
    fun orderTypeMapsToAndFromApiStrings() {
        OrderType.values().forEach { assertEquals(it, OrderType.fromApiString(it.apiString)) }
        // A string that no constant maps to gives null.
        assertNull(OrderType.fromApiString("Pickup"))
    }

    @Test
    fun coroutineContextHelpers() {
        val job = Job()
        // Adding a Job to EmptyContext gives back that same Job.
        assertSame(job, EmptyContext + job)
        job.cancelJob()
        assertTrue(job.isCancelled)
        // Passes only if cancelling a context that holds no Job does not throw.
        EmptyContext.cancelJob()
        assertEquals("x", measureTimed { "x" }.first)
    }
}
