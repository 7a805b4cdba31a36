/*
 * Returns a new CheckoutUseCaseImpl as CheckoutUseCase, taking nothing from the Koin scope or
 * parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object CheckoutUseCaseDefinition : (Scope, DefinitionParameters) -> CheckoutUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckoutUseCase {
    return CheckoutUseCaseImpl()
  }
}
