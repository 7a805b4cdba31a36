/*
 * Koin definition that returns a new TimelyOffersUseCaseImpl for TimelyOffersUseCase, ignoring
 * scope and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object TimelyOffersUseCaseDefinition : (Scope, DefinitionParameters) -> TimelyOffersUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TimelyOffersUseCase {
    return TimelyOffersUseCaseImpl()
  }
}
