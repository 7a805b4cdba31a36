/*
 * Holds a mutable logged-in flag and two unit event channels, handed out through getters so every
 * holder of this view model shares the same instances.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-wide state: whether the user is logged in, and the order and total events the screens
 * forward to the activity.
 */
class MainViewModel : ViewModel() {
    private val loggedIn = MutableLiveData<Boolean>()
    private val order = EventChannel<Unit>()
    private val total = EventChannel<Unit>()

    fun isLoggedIn(): MutableLiveData<Boolean> = loggedIn

    fun orderEvent(): EventChannel<Unit> = order

    fun totalEvent(): EventChannel<Unit> = total
}
