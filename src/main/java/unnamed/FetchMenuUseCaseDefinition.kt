package unnamed

/**
 * Ignores scope and parameters; FetchMenuUseCaseImpl gets no injected dependencies.
 */
public object FetchMenuUseCaseDefinition : (Scope, DefinitionParameters) -> FetchMenuUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchMenuUseCase {
    return FetchMenuUseCaseImpl()
  }
}
