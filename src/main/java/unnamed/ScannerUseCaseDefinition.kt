/*
 * Koin definition that returns a fresh ScannerUseCaseImpl for ScannerUseCase, ignoring its inputs.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object ScannerUseCaseDefinition : (Scope, DefinitionParameters) -> ScannerUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ScannerUseCase {
    return ScannerUseCaseImpl()
  }
}
