package unnamed

/**
 * Ignores scope and parameters; MerchantInfoUseCaseImpl gets no injected dependencies.
 */
public object MerchantInfoUseCaseDefinition : (Scope, DefinitionParameters) -> MerchantInfoUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MerchantInfoUseCase {
    return MerchantInfoUseCaseImpl()
  }
}
