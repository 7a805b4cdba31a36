package unnamed

/**
 * Ignores scope and parameters; MerchantRepositoryImpl is built with no arguments.
 */
public object MerchantRepositoryDefinition : (Scope, DefinitionParameters) -> MerchantRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MerchantRepository {
    return MerchantRepositoryImpl()
  }
}
