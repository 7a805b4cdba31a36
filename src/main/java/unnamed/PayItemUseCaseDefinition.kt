/*
 * Koin definition that returns a fresh PayItemUseCaseImpl for PayItemUseCase, ignoring its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object PayItemUseCaseDefinition : (Scope, DefinitionParameters) -> PayItemUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PayItemUseCase {
    return PayItemUseCaseImpl()
  }
}
