/*
 * Koin factory returning a new OffersRepositoryImpl as OffersRepository, with no dependencies
 * resolved from the scope.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object OffersRepositoryDefinition : (Scope, DefinitionParameters) -> OffersRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): OffersRepository {
    return OffersRepositoryImpl()
  }
}
