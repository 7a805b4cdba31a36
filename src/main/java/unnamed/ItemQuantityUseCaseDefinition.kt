/*
 * Koin factory returning a new ItemQuantityUseCaseImpl for ItemQuantityUseCase, with the scope and
 * parameters ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object ItemQuantityUseCaseDefinition : (Scope, DefinitionParameters) -> ItemQuantityUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ItemQuantityUseCase {
    return ItemQuantityUseCaseImpl()
  }
}
