package unnamed

/**
 * Ignores scope and parameters; PredictionUseCaseImpl gets no injected dependencies.
 */
public object PredictionUseCaseDefinition : (Scope, DefinitionParameters) -> PredictionUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PredictionUseCase {
    return PredictionUseCaseImpl()
  }
}
