/*
 * Builds a new PaymentMethodRepositoryImpl for the PaymentMethodRepository binding, taking nothing
 * from the Koin scope or parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object PaymentMethodRepositoryDefinition : (Scope, DefinitionParameters) -> PaymentMethodRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodRepository {
    return PaymentMethodRepositoryImpl()
  }
}
