package unnamed

/**
 * Ignores scope and parameters; CancelReservationUseCaseImpl is built with no arguments.
 */
public object CancelReservationUseCaseDefinition : (Scope, DefinitionParameters) -> CancelReservationUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CancelReservationUseCase {
    return CancelReservationUseCaseImpl()
  }
}
