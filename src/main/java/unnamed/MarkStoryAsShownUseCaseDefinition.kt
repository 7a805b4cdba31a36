/*
 * Koin factory that returns a fresh MarkStoryAsShownUseCaseImpl for MarkStoryAsShownUseCase,
 * ignoring scope and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object MarkStoryAsShownUseCaseDefinition : (Scope, DefinitionParameters) -> MarkStoryAsShownUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MarkStoryAsShownUseCase {
    return MarkStoryAsShownUseCaseImpl()
  }
}
