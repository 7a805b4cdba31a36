/*
 * Koin definition that constructs InsertReservationUseCaseImpl for InsertReservationUseCase,
 * leaving the scope and parameters unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object InsertReservationUseCaseDefinition : (Scope, DefinitionParameters) -> InsertReservationUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): InsertReservationUseCase {
    return InsertReservationUseCaseImpl()
  }
}
