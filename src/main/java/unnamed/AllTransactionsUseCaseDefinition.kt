/*
 * Koin definition that returns a new AllTransactionsUseCaseImpl whenever Koin asks it for an
 * AllTransactionsUseCase, ignoring its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object AllTransactionsUseCaseDefinition : (Scope, DefinitionParameters) -> AllTransactionsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AllTransactionsUseCase {
    return AllTransactionsUseCaseImpl()
  }
}
