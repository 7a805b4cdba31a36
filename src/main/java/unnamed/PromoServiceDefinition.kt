package unnamed

/**
 * Ignores scope and parameters; PromoServiceImpl is built with no arguments.
 */
public object PromoServiceDefinition : (Scope, DefinitionParameters) -> PromoService {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PromoService {
    return PromoServiceImpl()
  }
}
