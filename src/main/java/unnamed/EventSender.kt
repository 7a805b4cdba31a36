package unnamed

import androidx.databinding.Observable
import androidx.lifecycle.LiveData

object EventSender {
    fun <T> send(channel: EventChannel<T>, value: T) = channel.send(value)

    fun send(channel: EventChannel<Unit>) = channel.send()

    fun consume(channel: EventConsumer) = channel.consume()

    /**
     * Calls back with the field itself on each change of it.
     */
    fun <T : Observable> observe(field: T, callback: (T) -> Unit) {
        field.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = callback(field)
        })
    }

    /**
     * Calls back with the LiveData itself on each value set; it observes for as long as the
     * LiveData lives, so the owner of both must be the caller.
     */
    fun <T : LiveData<*>> observe(field: T, callback: (T) -> Unit) = field.observeForever { callback(field) }
}
