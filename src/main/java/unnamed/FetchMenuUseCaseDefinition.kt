/*
 * Builds a fresh FetchMenuUseCaseImpl for the FetchMenuUseCase binding, ignoring the Koin scope
 * and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchMenuUseCaseDefinition : (Scope, DefinitionParameters) -> FetchMenuUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchMenuUseCase {
    return FetchMenuUseCaseImpl()
  }
}
