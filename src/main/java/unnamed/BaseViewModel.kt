/*
 * Gives view models shared plumbing: an injected logger and analytics, one CompositeDisposable
 * holding the subscriptions, and four SingleLiveEvent channels for toasts, snackbars, loading and
 * error dialogs. Status streams go through subscribeHandlingErrors, which routes OnLoading,
 * OnSuccess and OnError to callbacks and to handleError, while errors that end the stream become
 * toasts. withLoadingEvent can be chained in before it to drive the loading channel. handleError
 * turns a network failure into a toast and anything else into analytics plus an optional dialog,
 * whose text parseErrorMessage pulls from a JSON body. onCleared disposes the composite.
 */
package unnamed

import android.util.Log

import androidx.lifecycle.ViewModel

import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.failures.Failure
import com.jalroza.domain.utils.logger.LoggerInterface

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.HashMap

import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject

open class BaseViewModel : ViewModel(), KoinComponent {
    protected val logger: LoggerInterface by inject()
    protected val analytics: AnalyticsManager by inject()
    /**
     * Holds each subscription passed to addSubscription so that onCleared can dispose them all
     * together.
     */
    private val disposables = CompositeDisposable()

    @JvmField val toastMessage = SingleLiveEvent<UiMessage>()
    @JvmField val snackbarMessage = SingleLiveEvent<UiMessage>()
    @JvmField val loadingState = SingleLiveEvent<Boolean>()
    @JvmField val dialogState = SingleLiveEvent<ErrorDialogConfig>()

    fun submitItemAddedOrRemovedAnalytics(productName: String, price: Double, added: Boolean = true) {
        try {
            val analyticsData = HashMap<String, String>()
            analyticsData["Item Name"] = productName
            analyticsData["Item Price"] = price.toString()
            analytics.logEvent(
                if (added) "Cart Item Added" else "Cart Item Removed",
                analyticsData
            )
        } catch (e: Exception) {
            // Analytics failures are logged and swallowed, so callers never see them.
            logger.e("BaseViewModel:Exception", "submitItemAddedOrRemovedAnalytics", e)
        }
    }

    fun trackScreenView(screenTag: String) {
        val screenViewData = HashMap<String, String>()
        screenViewData["Screen Name"] = screenTag
        analytics.logEvent("Screen View", screenViewData)
    }

    /**
     * Subscribes and registers the disposable. An OnError status is logged and handed to
     * handleError, whereas an error that terminates the stream itself goes to analytics and a
     * toast and never to a dialog.
     */
    fun <U> Observable<Status<U>>.subscribeHandlingErrors(
            showErrorDialog: Boolean = true,
            onLoading: (() -> Unit)? = null,
            success: (U) -> Unit
    ) {
        this@BaseViewModel.addSubscription(
                this.subscribe({ status ->
                    if (status is Status.OnLoading) {
                        // OnLoading items do nothing when no onLoading callback is given.
                        onLoading?.invoke()
                    } else if (status is Status.OnSuccess) {
                        success(status.value)
                    } else if (status is Status.OnError) {
                        // Logs the class name of the error code, not its value.
                        Log.e(logTag, "Error code: " + status.error.code::class.simpleName)
                        Log.e(logTag, "Error cause: " + status.error.cause?.let { cause -> cause::class.simpleName })
                        Log.e(logTag, "Error message: " + status.error.message)
                        handleError(status.error, showErrorDialog)
                    }
                }) {

                    // A null throwable message is sent as an empty string, both to analytics and
                    // to the toast.
                    submitErrorAnalytics(it.message ?: "")
                    Log.e(logTag, "Error: " + it::class.simpleName)
                    Log.e(logTag, "Error cause: " + it.cause?.let { cause -> cause::class.simpleName })
                    Log.e(logTag, "Error message: " + it.message)

                    toastMessage.send(DialogMessage(it.message ?: ""))
                }
        )
    }

    // Signals loading right away; each non-loading item or terminal event clears it
    fun <U> Observable<Status<U>>.withLoadingEvent(
            loadingEvent: SingleLiveEvent<Boolean>? = loadingState
    ): Observable<Status<U>> {
        loadingEvent?.send(true)
        return this@withLoadingEvent
                .doOnEach {
                    // Example: OnLoading then OnSuccess then completion sends true at call time,
                    // nothing for OnLoading, false for OnSuccess, and false again on completion.
                    if (it.isOnNext) {
                        if (it.value !is Status.OnLoading) {
                            loadingEvent?.send(false)
                        }
                    } else {
                        loadingEvent?.send(false)
                    }
                }
    }

    fun addSubscription(disposable: Disposable?) {
        // A null disposable is ignored.
        if (disposable != null)
            disposables.add(disposable)
    }


    fun <U>Observable<U>.firstHandlingErrors(onError: ((Throwable) -> Unit)? = null, success: (U) -> Unit) {
        // Only the first item is taken; an empty stream fails with NoSuchElementException and
        // reaches the error branch like any other error.
        this.firstOrError().subscribe(
                { success(it) },
                { error ->
                    onError?.invoke(error)
                    // The toast below is sent even when an onError callback was supplied.
                    Log.e(logTag, "Error: " + error::class.simpleName)
                    Log.e(logTag, "Error cause: " + error.cause?.let { cause -> cause::class.simpleName })
                    Log.e(logTag, "Error message: " + error.message)

                    toastMessage.send(DialogMessage(error.message ?: ""))
                }
        ).let(this@BaseViewModel::addSubscription)
    }

    override fun onCleared() {
        super.onCleared()
        // Once the composite is disposed, anything added to it later is disposed immediately, so
        // subscriptions started after this do not run.
        disposables.dispose()
    }

    fun getSnackbarMessage(): SingleLiveEvent<UiMessage> {
        return snackbarMessage
    }

    fun getLoadingState(): SingleLiveEvent<Boolean> {
        return loadingState
    }

    fun getToastMessage(): SingleLiveEvent<UiMessage> {
        return toastMessage
    }

    fun getDialogState(): SingleLiveEvent<ErrorDialogConfig> {
        return dialogState
    }

    /**
     * Example: a class name of 30 characters yields only its first 22; a class with no simple name
     * gives an empty tag.
     */
    val logTag: String
        get() = this::class.simpleName?.take(22) ?: ""

    fun handleError(error: Error, showDialog: Boolean = true, dialogConfig: ErrorDialogConfig? = null) {
        // Network-connection failures skip analytics and the dialog and only toast the
        // network-unavailable message.
        if (error.cause is Failure.NetworkConnection) {
            toastMessage.send(EnumErrorMessage(ErrorType.NETWORK_UNAVAILABLE))
        } else {
            submitErrorAnalytics(error.message ?: "")
            if (showDialog) {
                // A caller-supplied config replaces the default Error/OK dialog, and the message
                // is parsed only for the default.
                val config = dialogConfig ?: ErrorDialogConfig(
                        ButtonConfig(ButtonType.ERROR),
                        DialogMessage(parseErrorMessage(error.message) ?: ""),
                        ButtonConfig(ButtonType.OK)
                )
                dialogState.send(config)
            }
        }
    }

    fun parseErrorMessage(message: String?): String? {
        return try {
            // Example: {"message":"Expired"} yields Expired. Plain text, a null message, or JSON
            // without that key throws and falls back to the raw message, so null stays null.
            JSONObject(message ?: "").getString("message")
        } catch (e: Exception) {
            message
        }
    }

    fun submitErrorAnalytics(errorMessage: String) {
        try {
            val analyticsData = HashMap<String, String>()
            analyticsData["Error Description"] = errorMessage
            analytics.logEvent("API Error", analyticsData)
        } catch (e: Exception) {
            Log.e("BaseViewModel:Exception", "submitErrorAnalytics", e)
        }
    }
}
