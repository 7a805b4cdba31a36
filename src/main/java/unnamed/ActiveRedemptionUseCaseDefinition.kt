/*
 * Builds a fresh ActiveRedemptionUseCaseImpl for the ActiveRedemptionUseCase binding; the Koin
 * scope and parameters go unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object ActiveRedemptionUseCaseDefinition : (Scope, DefinitionParameters) -> ActiveRedemptionUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ActiveRedemptionUseCase {
    return ActiveRedemptionUseCaseImpl()
  }
}
