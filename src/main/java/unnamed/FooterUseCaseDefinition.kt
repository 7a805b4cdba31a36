package unnamed

/**
 * Ignores scope and parameters; FooterUseCaseImpl is built with no arguments.
 */
public object FooterUseCaseDefinition : (Scope, DefinitionParameters) -> FooterUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): FooterUseCase {
    return FooterUseCaseImpl()
  }
}
