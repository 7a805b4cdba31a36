/*
 * Stops fused updates for one subscription's callback and removes it from the waiting set, which
 * covers both started and still-waiting subscriptions.
 */
package unnamed

import io.reactivex.functions.Action

class OnDisposeAction(private val callback: LocationCallbackImpl) : Action {
    override fun run() {
        LocationProvider.getFusedLocationClient().removeLocationUpdates(callback)
        LocationProvider.waitingCallbacks.remove(callback)
    }
}
