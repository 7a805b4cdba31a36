package unnamed

/**
 * Ignores scope and parameters; DiningRepositoryImpl gets no injected dependencies.
 */
public object DiningRepositoryDefinition : (Scope, DefinitionParameters) -> DiningRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): DiningRepository {
    return DiningRepositoryImpl()
  }
}
