package unnamed

/**
 * Ignores scope and parameters; FetchPurchaseCountUseCaseImpl gets no injected dependencies.
 */
public object FetchPurchaseCountUseCaseDefinition : (Scope, DefinitionParameters) -> FetchPurchaseCountUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchPurchaseCountUseCase {
    return FetchPurchaseCountUseCaseImpl()
  }
}
