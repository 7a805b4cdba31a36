package unnamed

/**
 * Ignores scope and parameters; DeleteCardUseCaseImpl is built with no arguments.
 */
public object DeleteCardUseCaseDefinition : (Scope, DefinitionParameters) -> DeleteCardUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteCardUseCase {
    return DeleteCardUseCaseImpl()
  }
}
