/*
 * Returns a new QuantityRepositoryImpl for the QuantityRepository binding, leaving the Koin scope
 * and parameters unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object QuantityRepositoryDefinition : (Scope, DefinitionParameters) -> QuantityRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): QuantityRepository {
    return QuantityRepositoryImpl()
  }
}
