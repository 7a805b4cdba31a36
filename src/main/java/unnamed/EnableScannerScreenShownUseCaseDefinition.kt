/*
 * Supplies EnableScannerScreenShownUseCase by constructing EnableScannerScreenShownUseCaseImpl
 * without arguments; the Koin scope and parameters go unread.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object EnableScannerScreenShownUseCaseDefinition : (Scope, DefinitionParameters) -> EnableScannerScreenShownUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EnableScannerScreenShownUseCase {
    return EnableScannerScreenShownUseCaseImpl()
  }
}
