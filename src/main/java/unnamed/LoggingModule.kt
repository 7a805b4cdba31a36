package unnamed

import com.jalroza.domain.utils.logger.EmptyLoggerImplementation
import com.jalroza.domain.utils.logger.LoggerInterface
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * EmptyLoggerImplementation is the app's only LoggerInterface, so log lines are dropped.
 */
fun loggingModule(): Lazy<Module> = lazyOf { module { single<LoggerInterface> { EmptyLoggerImplementation() } } }
