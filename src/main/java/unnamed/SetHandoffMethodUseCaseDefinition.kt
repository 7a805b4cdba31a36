/*
 * Koin factory that returns SetHandoffMethodUseCaseImpl for SetHandoffMethodUseCase, resolving
 * nothing from the scope.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object SetHandoffMethodUseCaseDefinition : (Scope, DefinitionParameters) -> SetHandoffMethodUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SetHandoffMethodUseCase {
    return SetHandoffMethodUseCaseImpl()
  }
}
