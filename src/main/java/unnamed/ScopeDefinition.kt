package unnamed

class ScopeDefinition {
    var qualifier: cg4? = null

    /**
     * Scope instances holder
     */
    var instances = hashSetOf<gf4<*>>()

    fun copy(): ig4 {
        val scope = ig4(qualifier)
        scope.a().addAll(instances)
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
