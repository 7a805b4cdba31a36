/*
 * Returns a new FetchBalanceUseCaseImpl as FetchBalanceUseCase; the passed scope and parameters
 * are not used.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchBalanceUseCaseDefinition : (Scope, DefinitionParameters) -> FetchBalanceUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchBalanceUseCase {
    return FetchBalanceUseCaseImpl()
  }
}
