/*
 * Creates a fresh ReservationUseCaseImpl for ReservationUseCase, taking nothing from the passed
 * scope or parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object ReservationUseCaseDefinition : (Scope, DefinitionParameters) -> ReservationUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ReservationUseCase {
    return ReservationUseCaseImpl()
  }
}
