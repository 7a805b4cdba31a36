/*
 * Koin definition constructing a no-argument RedemptionServiceImpl whenever Koin needs a
 * RedemptionService instance.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object RedemptionServiceDefinition : (Scope, DefinitionParameters) -> RedemptionService {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RedemptionService {
    return RedemptionServiceImpl()
  }
}
