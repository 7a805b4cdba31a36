/*
 * Koin factory returning a new SwipeThroughServiceUseCaseImpl for the SwipeThroughServiceUseCase
 * binding, with the scope and parameters ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object SwipeThroughServiceUseCaseDefinition : (Scope, DefinitionParameters) -> SwipeThroughServiceUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SwipeThroughServiceUseCase {
    return SwipeThroughServiceUseCaseImpl()
  }
}
