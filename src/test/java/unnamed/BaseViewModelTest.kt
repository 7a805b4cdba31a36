/*
 * Tests the error and loading plumbing of BaseViewModel through an anonymous subclass under
 * Robolectric. Before each test a global Koin context with a logger and an AnalyticsManager is
 * started, and it is stopped afterwards. The view model is lazy, so it is built only after Koin
 * has started. Outputs are read from EventChannel fields through latest(), which drains the main
 * looper, returns the current value and clears it, so each read sees only what was posted since
 * the last one.
 */
package unnamed

import android.os.Looper
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.failures.Failure
import com.jalroza.domain.utils.failures.toErrorCauseList
import com.jalroza.domain.utils.logger.EmptyLoggerImplementation
import com.jalroza.domain.utils.logger.LoggerInterface
import com.jalroza.domain.utils.toErrorStatus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val vm by lazy { object : BaseViewModel() {} }

    @Before
    fun koin() {
        startKoin { modules(module { single<LoggerInterface> { EmptyLoggerImplementation() }; single { AnalyticsManager() } }) }
    }

    @After
    fun noKoin() = stopKoin()

    private fun <T> EventChannel<T>.latest(): T? {
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing the value means a later null from latest() shows that nothing new was posted.
        return value.also { value = null }
    }

    @Test
    fun subscribeHandlingErrorsRoutesEachStatus() {
        val statuses = PublishSubject.create<Status<String>>()
        val got = mutableListOf<String>()
        // Loading statuses go to onLoading and success values to the trailing lambda, in arrival
        // order.
        with(vm) { statuses.subscribeHandlingErrors(onLoading = { got += "loading" }) { got += it } }

        statuses.onNext(Status.OnLoading)
        statuses.onNext(Status.OnSuccess("a"))
        assertEquals(listOf("loading", "a"), got)

        // The body's "message" field is what the dialog shows below.
        val body = ResponseBody.create(null, """{"message":"Out of stock"}""")
        statuses.onNext(toErrorStatus(HttpException(Response.error<String>(422, body))))
        // An HTTP error status goes to dialogState, with the message parsed from the response
        // body.
        assertEquals("Out of stock", vm.dialogState.latest()!!.messageText!!.resolve(context))

        statuses.onNext(toErrorStatus(IOException("down")))
        // An IOException is shown as a toast with the network_unavailable string, and no dialog is
        // posted.
        assertEquals(context.getString(R.string.network_unavailable), vm.toastMessage.latest()!!.resolve(context))
        assertNull(vm.dialogState.latest())

        // An error on the stream itself, rather than an OnError status, puts the exception's
        // message in the toast; this ends the subject.
        statuses.onError(IllegalStateException("boom"))
        assertEquals("boom", vm.toastMessage.latest()!!.resolve(context))
        assertNull(vm.dialogState.latest())
    }

    @Test
    fun withLoadingEventClearsOnTheFirstNonLoadingItemOrAnError() {
        val statuses = PublishSubject.create<Status<String>>()
        val loading = with(vm) { statuses.withLoadingEvent() }
        // loadingState is set to true when withLoadingEvent() is called, before anything
        // subscribes.
        assertEquals(true, vm.loadingState.latest())
        loading.subscribe()
        statuses.onNext(Status.OnLoading)
        // An OnLoading item posts nothing; the first non-loading item, here an error status, sets
        // false.
        assertNull(vm.loadingState.latest())
        statuses.onNext(Status.OnError(Error(500, null, null)))
        assertEquals(false, vm.loadingState.latest())

        // An upstream error also sets false. The empty error consumer stops RxJava from reporting
        // the error as unhandled.
        with(vm) { Observable.error<Status<String>>(IOException()).withLoadingEvent() }.subscribe({}, {})
        assertEquals(false, vm.loadingState.latest())
    }

    @Test
    fun firstHandlingErrorsTakesTheFirstItemOrReportsTheError() {
        val got = mutableListOf<Any>()
        with(vm) {
            // Only the first item, 1, is taken.
            Observable.just(1, 2).firstHandlingErrors { got += it }
            // An empty stream reports NoSuchElementException to the given onError.
            Observable.empty<Int>().firstHandlingErrors(onError = { got += it::class.simpleName!! }) { got += it }
            // Without an onError, the error goes to the toast with its message.
            Observable.error<Int>(IOException("lost")).firstHandlingErrors { got += it }
        }
        assertEquals(listOf(1, "NoSuchElementException"), got)
        assertEquals("lost", vm.toastMessage.latest()!!.resolve(context))
    }

    @Test
    fun parsesTheMessageOfAJsonErrorBody() {
        assertEquals("Out of stock", vm.parseErrorMessage("""{"message":"Out of stock"}"""))
        // A JSON body without "message", and a non-JSON body, are returned as they are; null stays
        // null.
        assertEquals("""{"error":1}""", vm.parseErrorMessage("""{"error":1}"""))
        assertEquals("Timeout", vm.parseErrorMessage("Timeout"))
        assertNull(vm.parseErrorMessage(null))
    }

    @Test
    fun causeListsComeOnlyFromAMultiFailure() {
        val child = object : Failure.MultiFailure.ChildFailure() {}
        // Only a MultiFailure with at least one child gives a list. An empty one gives null, the
        // same as other failures or no failure.
        assertEquals(arrayListOf(child), Error(0, null, Failure.MultiFailure(arrayListOf(child))).toErrorCauseList())
        assertNull(Error(0, null, Failure.MultiFailure()).toErrorCauseList())
        assertNull(Error(0, null, Failure.ServerError).toErrorCauseList())
        assertTrue(Error(0, null, null).toErrorCauseList() == null)
    }
}
