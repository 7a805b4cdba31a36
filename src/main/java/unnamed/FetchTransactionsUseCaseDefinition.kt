/*
 * Koin factory building FetchTransactionsUseCaseImpl for FetchTransactionsUseCase, with the scope
 * and parameters left unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchTransactionsUseCaseDefinition : (Scope, DefinitionParameters) -> FetchTransactionsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchTransactionsUseCase {
    return FetchTransactionsUseCaseImpl()
  }
}
