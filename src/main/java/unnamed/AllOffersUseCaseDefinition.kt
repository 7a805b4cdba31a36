/*
 * Koin factory returning a new AllOffersUseCaseImpl as AllOffersUseCase, with no dependencies
 * taken from the scope.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object AllOffersUseCaseDefinition : (Scope, DefinitionParameters) -> AllOffersUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AllOffersUseCase {
    return AllOffersUseCaseImpl()
  }
}
