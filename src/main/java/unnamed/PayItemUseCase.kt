/*
 * Declares the pay-item use case type and an implementation of it, both without members.
 */
package unnamed

interface PayItemUseCase

class PayItemUseCaseImpl : PayItemUseCase
