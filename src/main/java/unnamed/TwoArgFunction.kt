/*
 * A contract for a function that takes two non-null arguments and returns a result that may be
 * null.
 */
package unnamed

interface TwoArgFunction<T1 : Any, T2 : Any, R : Any?> {
    fun apply(t1: T1, t2: T2): R
}
