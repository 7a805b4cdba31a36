package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: a sent value reaches one observer once. An observer that attaches
 * later (after a rotation, say) does not get it again, nor does anyone after consume().
 */
open class EventChannel<T> : MutableLiveData<T>(), EventConsumer {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { if (pending.compareAndSet(true, false)) observer.onChanged(it) })
    }

    /**
     * Safe from any thread: the value is delivered on the main thread.
     */
    fun send(value: T) {
        pending.set(true)
        postValue(value)
    }

    override fun consume() {
        pending.set(false)
    }
}

fun EventChannel<Unit>.send() = send(Unit)

typealias SingleLiveEvent<T> = EventChannel<T>

interface EventConsumer {
    fun consume()
}
