/*
 * Answers RestaurantUseCaseContract with a new RestaurantUseCase, ignoring the Koin scope and
 * parameters it receives.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object RestaurantUseCaseDefinition : (Scope, DefinitionParameters) -> RestaurantUseCaseContract {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RestaurantUseCaseContract {
    return RestaurantUseCase()
  }
}
