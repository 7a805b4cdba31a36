/*
 * Koin definition that returns a new FooterUseCaseImpl for FooterUseCase, ignoring its scope and
 * parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object FooterUseCaseDefinition : (Scope, DefinitionParameters) -> FooterUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FooterUseCase {
    return FooterUseCaseImpl()
  }
}
