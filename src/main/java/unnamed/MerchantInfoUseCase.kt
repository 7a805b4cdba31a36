/*
 * Declares the merchant-info use case type and an implementation of it, both without members.
 */
package unnamed

interface MerchantInfoUseCase

class MerchantInfoUseCaseImpl : MerchantInfoUseCase
