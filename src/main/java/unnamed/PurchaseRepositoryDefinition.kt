/*
 * Builds PurchaseRepositoryImpl with no arguments for PurchaseRepository; nothing is resolved from
 * the Koin scope.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object PurchaseRepositoryDefinition : (Scope, DefinitionParameters) -> PurchaseRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchaseRepository {
    return PurchaseRepositoryImpl()
  }
}
