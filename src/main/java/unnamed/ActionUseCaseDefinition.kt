/*
 * Koin definition that ignores its scope and parameters and returns a new ActionUseCase for
 * ActionUseCaseContract.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object ActionUseCaseDefinition : (Scope, DefinitionParameters) -> ActionUseCaseContract {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ActionUseCaseContract {
    return ActionUseCase()
  }
}
