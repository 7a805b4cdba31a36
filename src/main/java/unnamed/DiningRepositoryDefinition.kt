/*
 * Koin factory returning a fresh DiningRepositoryImpl as the DiningRepository, with no
 * dependencies pulled from the scope.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object DiningRepositoryDefinition : (Scope, DefinitionParameters) -> DiningRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DiningRepository {
    return DiningRepositoryImpl()
  }
}
