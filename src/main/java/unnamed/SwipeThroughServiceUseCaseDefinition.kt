package unnamed

/**
 * Ignores scope and parameters; SwipeThroughServiceUseCaseImpl is built with no arguments.
 */
public object SwipeThroughServiceUseCaseDefinition : (Scope, DefinitionParameters) -> SwipeThroughServiceUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SwipeThroughServiceUseCase {
    return SwipeThroughServiceUseCaseImpl()
  }
}
