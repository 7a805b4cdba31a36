/*
 * Koin definition returning a new PromoServiceImpl for the PromoService binding, ignoring its
 * inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object PromoServiceDefinition : (Scope, DefinitionParameters) -> PromoService {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PromoService {
    return PromoServiceImpl()
  }
}
