/*
 * Creates a CreditCardUseCaseImpl for the CreditCardUseCase binding, with the scope and parameters
 * left unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object CreditCardUseCaseDefinition : (Scope, DefinitionParameters) -> CreditCardUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CreditCardUseCase {
    return CreditCardUseCaseImpl()
  }
}
