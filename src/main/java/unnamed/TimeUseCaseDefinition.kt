package unnamed

/**
 * Ignores scope and parameters; TimeUseCaseImpl gets no injected dependencies.
 */
public object TimeUseCaseDefinition : (Scope, DefinitionParameters) -> TimeUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TimeUseCase {
    return TimeUseCaseImpl()
  }
}
