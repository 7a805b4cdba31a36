package unnamed

/**
 * Ignores scope and parameters; BasketValidationUseCaseImpl is built with no arguments.
 */
public object BasketValidationUseCaseDefinition : (Scope, DefinitionParameters) -> BasketValidationUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): BasketValidationUseCase {
    return BasketValidationUseCaseImpl()
  }
}
