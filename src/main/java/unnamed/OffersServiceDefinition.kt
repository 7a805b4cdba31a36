/*
 * Serves OffersService with a new LimitedTimeOffersUseCase, which must implement it; the scope and
 * parameters are ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object OffersServiceDefinition : (Scope, DefinitionParameters) -> OffersService {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): OffersService {
    return LimitedTimeOffersUseCase()
  }
}
