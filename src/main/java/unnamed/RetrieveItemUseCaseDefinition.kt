package unnamed

/**
 * Returns BasketUseCaseImpl, so that class must implement RetrieveItemUseCase.
 */
public object RetrieveItemUseCaseDefinition : (Scope, DefinitionParameters) -> RetrieveItemUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): RetrieveItemUseCase {
    return BasketUseCaseImpl()
  }
}
