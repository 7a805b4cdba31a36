/*
 * Koin definition that returns a fresh UserUseCaseImpl for UserUseCase, ignoring its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object UserUseCaseDefinition : (Scope, DefinitionParameters) -> UserUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UserUseCase {
    return UserUseCaseImpl()
  }
}
