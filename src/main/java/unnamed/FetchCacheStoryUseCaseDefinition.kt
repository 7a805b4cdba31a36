/*
 * Koin definition constructing FetchCacheStoryUseCaseImpl with no arguments whenever a
 * FetchCacheStoryUseCase must be built.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchCacheStoryUseCaseDefinition : (Scope, DefinitionParameters) -> FetchCacheStoryUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchCacheStoryUseCase {
    return FetchCacheStoryUseCaseImpl()
  }
}
