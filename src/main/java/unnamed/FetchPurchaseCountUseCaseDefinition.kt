/*
 * Koin definition that returns a no-argument FetchPurchaseCountUseCaseImpl for
 * FetchPurchaseCountUseCase, ignoring both of its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchPurchaseCountUseCaseDefinition : (Scope, DefinitionParameters) -> FetchPurchaseCountUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchPurchaseCountUseCase {
    return FetchPurchaseCountUseCaseImpl()
  }
}
