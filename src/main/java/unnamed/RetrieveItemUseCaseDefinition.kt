/*
 * Serves RetrieveItemUseCase with a new BasketUseCaseImpl, which must implement it; the scope and
 * parameters go unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object RetrieveItemUseCaseDefinition : (Scope, DefinitionParameters) -> RetrieveItemUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RetrieveItemUseCase {
    return BasketUseCaseImpl()
  }
}
