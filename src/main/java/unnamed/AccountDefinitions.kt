package unnamed

import org.koin.core.module.Module

/**
 * Account and rewards: the use cases and view models those screens resolve that ModuleDefinitions lacks.
 */
internal fun Module.accountDefinitions() {
}
