package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Holds no definitions. It is loaded first, and the later modules declare theirs without override,
 * so a type declared here as well would stop Koin from starting.
 */
fun mockedModule(): Module = module { }
