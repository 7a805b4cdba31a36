/*
 * Koin factory returning a new ReservationsRepositoryImpl as ReservationsRepository, with no
 * dependencies pulled from the scope.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object ReservationsRepositoryDefinition : (Scope, DefinitionParameters) -> ReservationsRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ReservationsRepository {
    return ReservationsRepositoryImpl()
  }
}
