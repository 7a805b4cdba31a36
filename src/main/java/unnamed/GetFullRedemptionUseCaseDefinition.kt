/*
 * Koin factory answering GetFullRedemptionUseCase with a new DataRepositoryImpl, which must
 * therefore implement that interface; inputs are ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object GetFullRedemptionUseCaseDefinition : (Scope, DefinitionParameters) -> GetFullRedemptionUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFullRedemptionUseCase {
    return DataRepositoryImpl()
  }
}
