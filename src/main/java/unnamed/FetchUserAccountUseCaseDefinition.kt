/*
 * Creates a fresh FetchUserAccountUseCaseImpl for the FetchUserAccountUseCase binding; the scope
 * and parameters are ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FetchUserAccountUseCaseDefinition : (Scope, DefinitionParameters) -> FetchUserAccountUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchUserAccountUseCase {
    return FetchUserAccountUseCaseImpl()
  }
}
