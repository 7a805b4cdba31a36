/*
 * Returns a new BalanceRepositoryImpl as the BalanceRepository; nothing is resolved from the Koin
 * scope here.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object BalanceRepositoryDefinition : (Scope, DefinitionParameters) -> BalanceRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): BalanceRepository {
    return BalanceRepositoryImpl()
  }
}
