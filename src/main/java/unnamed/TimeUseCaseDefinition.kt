/*
 * Returns a fresh TimeUseCaseImpl as TimeUseCase, taking nothing from the Koin scope.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object TimeUseCaseDefinition : (Scope, DefinitionParameters) -> TimeUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TimeUseCase {
    return TimeUseCaseImpl()
  }
}
