/*
 * Builds a new SetCustomFieldUseCaseImpl for the SetCustomFieldUseCase binding, with the scope and
 * parameters left unread.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object SetCustomFieldUseCaseDefinition : (Scope, DefinitionParameters) -> SetCustomFieldUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SetCustomFieldUseCase {
    return SetCustomFieldUseCaseImpl()
  }
}
