package unnamed

import org.koin.core.module.Module

/**
 * Ordering: the use cases and view models the ordering screens resolve that ModuleDefinitions lacks.
 */
internal fun Module.orderingDefinitions() {
}
