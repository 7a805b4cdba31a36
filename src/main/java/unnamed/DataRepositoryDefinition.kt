package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns its own DataRepositoryImpl, a separate instance from the one used for
 * GetFullRedemptionUseCase.
 */
public object DataRepositoryDefinition : (Scope, DefinitionParameters) -> DataRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DataRepository {
    return DataRepositoryImpl()
  }
}
