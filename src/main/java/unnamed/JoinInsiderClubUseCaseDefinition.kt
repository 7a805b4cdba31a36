/*
 * Builds a fresh JoinInsiderClubUseCaseImpl for the JoinInsiderClubUseCase binding without
 * resolving anything from the scope.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object JoinInsiderClubUseCaseDefinition : (Scope, DefinitionParameters) -> JoinInsiderClubUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): JoinInsiderClubUseCase {
    return JoinInsiderClubUseCaseImpl()
  }
}
