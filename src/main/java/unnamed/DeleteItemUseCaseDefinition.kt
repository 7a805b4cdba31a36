package unnamed

/**
 * Ignores scope and parameters; DeleteItemUseCaseImpl is built with no arguments.
 */
public object DeleteItemUseCaseDefinition : (Scope, DefinitionParameters) -> DeleteItemUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteItemUseCase {
    return DeleteItemUseCaseImpl()
  }
}
