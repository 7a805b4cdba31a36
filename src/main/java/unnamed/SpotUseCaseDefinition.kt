/*
 * Koin definition that builds a new SpotUseCaseImpl for SpotUseCase, ignoring its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object SpotUseCaseDefinition : (Scope, DefinitionParameters) -> SpotUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SpotUseCase {
    return SpotUseCaseImpl()
  }
}
