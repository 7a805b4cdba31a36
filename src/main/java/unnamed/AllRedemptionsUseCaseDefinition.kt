/*
 * Supplies AllRedemptionsUseCase by constructing AllRedemptionsUseCaseImpl with no arguments,
 * ignoring the Koin scope and parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object AllRedemptionsUseCaseDefinition : (Scope, DefinitionParameters) -> AllRedemptionsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AllRedemptionsUseCase {
    return AllRedemptionsUseCaseImpl()
  }
}
