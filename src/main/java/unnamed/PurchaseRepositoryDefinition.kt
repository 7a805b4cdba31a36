package unnamed

/**
 * Ignores scope and parameters; PurchaseRepositoryImpl is built with no arguments.
 */
public object PurchaseRepositoryDefinition : (Scope, DefinitionParameters) -> PurchaseRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PurchaseRepository {
    return PurchaseRepositoryImpl()
  }
}
