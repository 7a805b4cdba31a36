package unnamed

/**
 * Ignores scope and parameters; PaymentMethodRepositoryImpl gets no injected dependencies.
 */
public object PaymentMethodRepositoryDefinition : (Scope, DefinitionParameters) -> PaymentMethodRepository {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodRepository {
    return PaymentMethodRepositoryImpl()
  }
}
