/*
 * Builds a fresh UserProfileUseCaseImpl for UserProfileUseCase without reading the Koin scope or
 * parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object UserProfileUseCaseDefinition : (Scope, DefinitionParameters) -> UserProfileUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UserProfileUseCase {
    return UserProfileUseCaseImpl()
  }
}
