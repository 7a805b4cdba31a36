/*
 * Koin definition that ignores its scope and parameters and returns a new
 * EnableScannerResultScreenUseCaseImpl for EnableScannerResultScreenUseCase.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object EnableScannerResultScreenUseCaseDefinition : (Scope, DefinitionParameters) -> EnableScannerResultScreenUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EnableScannerResultScreenUseCase {
    return EnableScannerResultScreenUseCaseImpl()
  }
}
