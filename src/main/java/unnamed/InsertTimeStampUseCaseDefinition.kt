/*
 * Supplies InsertTimeStampUseCase with a new InsertTimeStampUseCaseImpl, taking nothing from the
 * passed scope or parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object InsertTimeStampUseCaseDefinition : (Scope, DefinitionParameters) -> InsertTimeStampUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): InsertTimeStampUseCase {
    return InsertTimeStampUseCaseImpl()
  }
}
