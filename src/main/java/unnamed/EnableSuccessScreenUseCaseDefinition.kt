/*
 * Builds a new EnableSuccessScreenUseCaseImpl for the EnableSuccessScreenUseCase binding, taking
 * nothing from the scope or parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object EnableSuccessScreenUseCaseDefinition : (Scope, DefinitionParameters) -> EnableSuccessScreenUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EnableSuccessScreenUseCase {
    return EnableSuccessScreenUseCaseImpl()
  }
}
