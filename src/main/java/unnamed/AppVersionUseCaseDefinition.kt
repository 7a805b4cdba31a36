/*
 * Koin factory that answers AppVersionUseCaseContract with a new AppVersionUseCase, leaving the
 * scope and parameters unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object AppVersionUseCaseDefinition : (Scope, DefinitionParameters) -> AppVersionUseCaseContract {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AppVersionUseCaseContract {
    return AppVersionUseCase()
  }
}
