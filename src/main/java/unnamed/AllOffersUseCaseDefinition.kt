package unnamed

/**
 * Ignores scope and parameters; AllOffersUseCaseImpl gets no injected dependencies.
 */
public object AllOffersUseCaseDefinition : (Scope, DefinitionParameters) -> AllOffersUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): AllOffersUseCase {
    return AllOffersUseCaseImpl()
  }
}
