/*
 * Returns a new MerchantInfoUseCaseImpl as MerchantInfoUseCase, with nothing taken from the Koin
 * scope or parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object MerchantInfoUseCaseDefinition : (Scope, DefinitionParameters) -> MerchantInfoUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MerchantInfoUseCase {
    return MerchantInfoUseCaseImpl()
  }
}
