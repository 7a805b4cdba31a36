/*
 * Koin factory that returns a fresh BasketValidationUseCaseImpl for BasketValidationUseCase,
 * ignoring scope and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object BasketValidationUseCaseDefinition : (Scope, DefinitionParameters) -> BasketValidationUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): BasketValidationUseCase {
    return BasketValidationUseCaseImpl()
  }
}
