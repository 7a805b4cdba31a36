/*
 * Creates MarkReturningUserUseCaseImpl with no arguments to serve MarkReturningUserUseCase; the
 * scope and parameters go unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object MarkReturningUserUseCaseDefinition : (Scope, DefinitionParameters) -> MarkReturningUserUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MarkReturningUserUseCase {
    return MarkReturningUserUseCaseImpl()
  }
}
