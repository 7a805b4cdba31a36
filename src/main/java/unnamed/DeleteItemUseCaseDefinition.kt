/*
 * Builds DeleteItemUseCaseImpl with no arguments to serve DeleteItemUseCase; the scope and
 * parameters are ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object DeleteItemUseCaseDefinition : (Scope, DefinitionParameters) -> DeleteItemUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteItemUseCase {
    return DeleteItemUseCaseImpl()
  }
}
