package unnamed

/**
 * Ignores scope and parameters; FetchUserAccountUseCaseImpl gets no injected dependencies.
 */
public object FetchUserAccountUseCaseDefinition : (Scope, DefinitionParameters) -> FetchUserAccountUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchUserAccountUseCase {
    return FetchUserAccountUseCaseImpl()
  }
}
