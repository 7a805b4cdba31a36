/*
 * Exposes the Koin module built from ModuleDefinitions' registrations.
 */
@file:JvmName("ModuleHolder")

package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

public val module: Module = module(moduleDeclaration = ModuleDefinitions)
