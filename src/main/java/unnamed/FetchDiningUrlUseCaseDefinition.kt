/*
 * Koin factory returning a new FetchDiningUrlUseCaseImpl as FetchDiningUrlUseCase, leaving the
 * scope and parameters unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchDiningUrlUseCaseDefinition : (Scope, DefinitionParameters) -> FetchDiningUrlUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchDiningUrlUseCase {
    return FetchDiningUrlUseCaseImpl()
  }
}
