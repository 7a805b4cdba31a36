/*
 * Returns a new FetchReservationsUseCaseImpl as FetchReservationsUseCase, taking no dependencies
 * from the Koin scope or parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchReservationsUseCaseDefinition : (Scope, DefinitionParameters) -> FetchReservationsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchReservationsUseCase {
    return FetchReservationsUseCaseImpl()
  }
}
