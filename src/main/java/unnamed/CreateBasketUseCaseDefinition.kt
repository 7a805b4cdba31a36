/*
 * Koin factory for CreateBasketUseCase that builds CreateBasketUseCaseImpl and ignores both its
 * scope and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object CreateBasketUseCaseDefinition : (Scope, DefinitionParameters) -> CreateBasketUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CreateBasketUseCase {
    return CreateBasketUseCaseImpl()
  }
}
