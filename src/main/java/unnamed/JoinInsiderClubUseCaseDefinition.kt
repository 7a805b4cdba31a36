package unnamed

/**
 * Ignores scope and parameters; JoinInsiderClubUseCaseImpl is built with no dependencies.
 */
public object JoinInsiderClubUseCaseDefinition : (Scope, DefinitionParameters) -> JoinInsiderClubUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): JoinInsiderClubUseCase {
    return JoinInsiderClubUseCaseImpl()
  }
}
