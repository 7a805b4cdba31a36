package unnamed

/**
 * Ignores scope and parameters; UserUseCaseImpl is built with no arguments.
 */
public object UserUseCaseDefinition : (Scope, DefinitionParameters) -> UserUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): UserUseCase {
    return UserUseCaseImpl()
  }
}
