/*
 * Koin factory returning a new UserRepositoryImpl as the UserRepository, ignoring its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object UserRepositoryDefinition : (Scope, DefinitionParameters) -> UserRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
    return UserRepositoryImpl()
  }
}
