/*
 * A checkout use case contract with no members, and an implementation that adds none.
 */
package unnamed

interface CheckoutUseCase

class CheckoutUseCaseImpl : CheckoutUseCase
