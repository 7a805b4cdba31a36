/*
 * Koin factory that returns a new PaymentRepositoryImpl as PaymentRepository, leaving the scope
 * and parameters unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object PaymentRepositoryDefinition : (Scope, DefinitionParameters) -> PaymentRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentRepository {
    return PaymentRepositoryImpl()
  }
}
