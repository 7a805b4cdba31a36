/*
 * A coroutine context holding no elements. Lookups return null, folding returns the initial value
 * unchanged, and adding another context returns that other context. Removing a key returns this
 * object itself.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * An empty coroutine context.
 */
object EmptyContext : CoroutineContext, Serializable {
    /**
     * Java deserialization resolves to the single instance, so equality by identity still holds.
     */
    private fun readResolve(): Any = EmptyContext
    override fun <E : Element> get(key: Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
