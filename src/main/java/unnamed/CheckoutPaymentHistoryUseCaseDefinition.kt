package unnamed

/**
 * Ignores scope and parameters; CheckoutPaymentHistoryUseCaseImpl is built with no arguments.
 */
public object CheckoutPaymentHistoryUseCaseDefinition : (Scope, DefinitionParameters) -> CheckoutPaymentHistoryUseCase {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckoutPaymentHistoryUseCase {
    return CheckoutPaymentHistoryUseCaseImpl()
  }
}
