/*
 * Creates an AppConfigRepositoryImpl for the AppConfigRepository binding, using neither the passed
 * scope nor the parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object AppConfigRepositoryDefinition : (Scope, DefinitionParameters) -> AppConfigRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AppConfigRepository {
    return AppConfigRepositoryImpl()
  }
}
