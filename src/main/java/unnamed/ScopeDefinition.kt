package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier

class ScopeDefinition {
    var qualifier: Qualifier? = null

    /**
     * Scope instances holder
     */
    var instances = hashSetOf<BeanDefinition<*>>()

    fun copy(): org.koin.core.scope.ScopeDefinition {
        val scope = org.koin.core.scope.ScopeDefinition(qualifier!!)
        scope.definitions.addAll(instances)
        return scope
    }

    override fun toString(): String = "Scope['$qualifier']"
    /**
     * Only the qualifier counts, so definitions with equal qualifiers match whatever instances
     * they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopeDefinition) return false
        if (qualifier != other.qualifier) return false
        return true
    }

    override fun hashCode(): Int {
        // A null qualifier hashes to 0, consistent with equals.
        return qualifier?.hashCode() ?: 0
    }

}
