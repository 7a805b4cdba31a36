package unnamed

/**
 * Ignores scope and parameters; InsertReservationUseCaseImpl gets no injected dependencies.
 */
public object InsertReservationUseCaseDefinition : (Scope, DefinitionParameters) -> InsertReservationUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): InsertReservationUseCase {
    return InsertReservationUseCaseImpl()
  }
}
