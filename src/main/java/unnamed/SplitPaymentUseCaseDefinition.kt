/*
 * Returns a fresh SplitPaymentUseCaseImpl as SplitPaymentUseCase, ignoring the Koin scope and
 * parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object SplitPaymentUseCaseDefinition : (Scope, DefinitionParameters) -> SplitPaymentUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SplitPaymentUseCase {
    return SplitPaymentUseCaseImpl()
  }
}
