package unnamed

/**
 * Ignores scope and parameters; PayItemUseCaseImpl is built with no arguments.
 */
public object PayItemUseCaseDefinition : (Scope, DefinitionParameters) -> PayItemUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PayItemUseCase {
    return PayItemUseCaseImpl()
  }
}
