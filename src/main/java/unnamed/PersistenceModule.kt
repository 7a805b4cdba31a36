/*
 * Declares the Koin module that provides preferences as one PreferencesImplementation built on
 * Koin's Android context.
 */
package unnamed

import com.jalroza.domain.utils.preferences.PreferencesInterface
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun persistenceModule(): Lazy<Module> = lazyOf { module { single<PreferencesInterface> { PreferencesImplementation(androidContext()) } } }
