package unnamed

/**
 * Ignores scope and parameters; builds EnableScannerScreenShownUseCaseImpl without any
 * dependencies.
 */
public object EnableScannerScreenShownUseCaseDefinition : (Scope, DefinitionParameters) -> EnableScannerScreenShownUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): EnableScannerScreenShownUseCase {
    return EnableScannerScreenShownUseCaseImpl()
  }
}
