package unnamed

/**
 * Returns DefaultDataRepository, which is unrelated to the DataRepositoryImpl used for
 * GetFullRedemptionUseCase.
 */
public object DataRepositoryDefinition : (Scope, DefinitionParameters) -> DataRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DataRepository {
    return DefaultDataRepository()
  }
}
