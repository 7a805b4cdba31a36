/*
 * Builds a Koin module that registers ConfigHelper, made from one injected dependency, as the
 * single ConfigHelperInterface.
 */
package unnamed

import com.jalroza.domain.utils.config.ConfigHelper
import com.jalroza.domain.utils.config.ConfigHelperInterface
import org.koin.core.module.Module
import org.koin.dsl.module

fun configurationModule(): Lazy<Module> = lazyOf {
    module {
        single<ConfigHelperInterface> { ConfigHelper(get()) }
    }
}
