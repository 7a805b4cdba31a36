/*
 * Gathers the ordering and account definitions into one Koin module; each helper adds its entries
 * to this same receiver.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The definitions the view models need that ModuleDefinitions does not declare. It is loaded first,
 * and the later modules declare theirs without override, so no type here may be declared there too.
 */
fun mockedModule(): Module = module {
    orderingDefinitions()
    accountDefinitions()
}
