/*
 * Koin definition that returns a new DeleteCardUseCaseImpl when a DeleteCardUseCase is resolved,
 * ignoring its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object DeleteCardUseCaseDefinition : (Scope, DefinitionParameters) -> DeleteCardUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteCardUseCase {
    return DeleteCardUseCaseImpl()
  }
}
