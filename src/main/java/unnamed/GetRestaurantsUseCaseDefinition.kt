/*
 * Builds a GetRestaurantsUseCaseImpl with no arguments for the GetRestaurantsUseCase binding,
 * ignoring scope and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object GetRestaurantsUseCaseDefinition : (Scope, DefinitionParameters) -> GetRestaurantsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRestaurantsUseCase {
    return GetRestaurantsUseCaseImpl()
  }
}
