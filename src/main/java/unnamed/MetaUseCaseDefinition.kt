/*
 * Answers MetaUseCaseContract with a new MetaUseCase, leaving the Koin scope and parameters
 * unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object MetaUseCaseDefinition : (Scope, DefinitionParameters) -> MetaUseCaseContract {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MetaUseCaseContract {
    return MetaUseCase()
  }
}
