/*
 * Koin definition building a no-argument MerchantRepositoryImpl for the MerchantRepository
 * binding, ignoring scope and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object MerchantRepositoryDefinition : (Scope, DefinitionParameters) -> MerchantRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MerchantRepository {
    return MerchantRepositoryImpl()
  }
}
