package unnamed

/**
 * Ignores scope and parameters; SubmitBasketUseCaseImpl is built with no arguments.
 */
public object SubmitBasketUseCaseDefinition : (Scope, DefinitionParameters) -> SubmitBasketUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SubmitBasketUseCase {
    return SubmitBasketUseCaseImpl()
  }
}
