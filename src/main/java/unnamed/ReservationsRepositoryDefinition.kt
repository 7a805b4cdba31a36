package unnamed

/**
 * Ignores scope and parameters; ReservationsRepositoryImpl is built with no arguments.
 */
public object ReservationsRepositoryDefinition : (Scope, DefinitionParameters) -> ReservationsRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ReservationsRepository {
    return ReservationsRepositoryImpl()
  }
}
