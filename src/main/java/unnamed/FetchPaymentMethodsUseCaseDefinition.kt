/*
 * Supplies FetchPaymentMethodsUseCase with a new FetchPaymentMethodsUseCaseImpl; neither the scope
 * nor the definition parameters are read.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchPaymentMethodsUseCaseDefinition : (Scope, DefinitionParameters) -> FetchPaymentMethodsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchPaymentMethodsUseCase {
    return FetchPaymentMethodsUseCaseImpl()
  }
}
