/*
 * Koin definition that constructs CheckoutPaymentHistoryUseCaseImpl without arguments to satisfy
 * requests for CheckoutPaymentHistoryUseCase, ignoring its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object CheckoutPaymentHistoryUseCaseDefinition : (Scope, DefinitionParameters) -> CheckoutPaymentHistoryUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckoutPaymentHistoryUseCase {
    return CheckoutPaymentHistoryUseCaseImpl()
  }
}
