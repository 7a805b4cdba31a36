package unnamed

/**
 * Ignores scope and parameters; FetchBalanceUseCaseImpl is built with no arguments.
 */
public object FetchBalanceUseCaseDefinition : (Scope, DefinitionParameters) -> FetchBalanceUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchBalanceUseCase {
    return FetchBalanceUseCaseImpl()
  }
}
