/*
 * Koin factory that returns a fresh PurchaseUseCaseImpl as PurchaseUseCase, ignoring scope and
 * parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object PurchaseUseCaseDefinition : (Scope, DefinitionParameters) -> PurchaseUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchaseUseCase {
    return PurchaseUseCaseImpl()
  }
}
