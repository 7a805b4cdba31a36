/*
 * Supplies CancelReservationUseCase with a new CancelReservationUseCaseImpl; the scope and
 * definition parameters are not read.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object CancelReservationUseCaseDefinition : (Scope, DefinitionParameters) -> CancelReservationUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelReservationUseCase {
    return CancelReservationUseCaseImpl()
  }
}
