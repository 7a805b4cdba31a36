/*
 * Koin factory that answers FetchAppVersionUseCase with a fresh FetchAppVersionUseCaseImpl,
 * ignoring the scope and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchAppVersionUseCaseDefinition : (Scope, DefinitionParameters) -> FetchAppVersionUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchAppVersionUseCase {
    return FetchAppVersionUseCaseImpl()
  }
}
