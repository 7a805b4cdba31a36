/*
 * Koin definition that returns a new LimitedTimeUseCaseImpl as LimitedTimeUseCase, ignoring both
 * of its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object LimitedTimeUseCaseDefinition : (Scope, DefinitionParameters) -> LimitedTimeUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): LimitedTimeUseCase {
    return LimitedTimeUseCaseImpl()
  }
}
