/*
 * Koin definition building a no-argument BalanceServiceImpl for the BalanceService binding each
 * time it runs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object BalanceServiceDefinition : (Scope, DefinitionParameters) -> BalanceService {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): BalanceService {
    return BalanceServiceImpl()
  }
}
