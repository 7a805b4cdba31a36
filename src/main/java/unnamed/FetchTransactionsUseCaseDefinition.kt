package unnamed

/**
 * Ignores scope and parameters; FetchTransactionsUseCaseImpl gets no injected dependencies.
 */
public object FetchTransactionsUseCaseDefinition : (Scope, DefinitionParameters) -> FetchTransactionsUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchTransactionsUseCase {
    return FetchTransactionsUseCaseImpl()
  }
}
