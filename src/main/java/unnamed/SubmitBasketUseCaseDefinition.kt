/*
 * Creates a SubmitBasketUseCaseImpl with no arguments for SubmitBasketUseCase; the scope and
 * parameters are unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object SubmitBasketUseCaseDefinition : (Scope, DefinitionParameters) -> SubmitBasketUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SubmitBasketUseCase {
    return SubmitBasketUseCaseImpl()
  }
}
