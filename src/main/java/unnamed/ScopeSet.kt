/*
 * Gathers Koin bean definitions under one qualifier and turns them into a Koin ScopeDefinition.
 * Sets are compared by qualifier alone, so when a HashSet is given two sets with the same
 * qualifier, it keeps the one added first.
 */
package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier

class ScopeSet {
    var qualifier: Qualifier? = null

    /**
     * Scope definitions holder
     */
    var definitions = hashSetOf<BeanDefinition<*>>()

    fun createDefinition(): org.koin.core.scope.ScopeDefinition {
        // The !! throws NullPointerException if the qualifier was never set before
        // createDefinition is called.
        val scope = org.koin.core.scope.ScopeDefinition(qualifier!!)
        scope.definitions.addAll(definitions)
        return scope
    }

    override fun toString(): String = "Scope['$qualifier']"
    /**
     * Only the qualifier counts, so sets with equal qualifiers match whatever definitions they
     * hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopeSet) return false
        if (qualifier != other.qualifier) return false
        return true
    }

    override fun hashCode(): Int {
        // A null qualifier hashes to 0, consistent with equals.
        return qualifier?.hashCode() ?: 0
    }

}
