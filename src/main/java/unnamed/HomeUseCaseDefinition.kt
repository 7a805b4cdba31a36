/*
 * Returns a fresh HomeUseCaseImpl as HomeUseCase; nothing is read from the Koin scope or
 * parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object HomeUseCaseDefinition : (Scope, DefinitionParameters) -> HomeUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeUseCase {
    return HomeUseCaseImpl()
  }
}
