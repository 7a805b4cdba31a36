package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OnSubscribeConsumer(private val callback: LocationCallbackImpl) : Consumer<Disposable> {
    /**
     * Starts updates for this subscription. Without permission, an error status is emitted and the updates wait for a grant.
     */
    override fun accept(t: Disposable?) =
        LocationProvider.requestLocationUpdatesIfPermitted(callback)
}
