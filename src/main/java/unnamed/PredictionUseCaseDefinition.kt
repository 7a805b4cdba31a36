/*
 * Creates a fresh PredictionUseCaseImpl for PredictionUseCase, with the Koin scope and parameters
 * ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object PredictionUseCaseDefinition : (Scope, DefinitionParameters) -> PredictionUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PredictionUseCase {
    return PredictionUseCaseImpl()
  }
}
