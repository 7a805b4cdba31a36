/*
 * Creates a FetchCardsUseCaseImpl for FetchCardsUseCase, with nothing resolved from the Koin scope
 * or parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchCardsUseCaseDefinition : (Scope, DefinitionParameters) -> FetchCardsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchCardsUseCase {
    return FetchCardsUseCaseImpl()
  }
}
