package unnamed

/**
 * Ignores scope and parameters; QuantityRepositoryImpl is built with no arguments.
 */
public object QuantityRepositoryDefinition : (Scope, DefinitionParameters) -> QuantityRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): QuantityRepository {
    return QuantityRepositoryImpl()
  }
}
