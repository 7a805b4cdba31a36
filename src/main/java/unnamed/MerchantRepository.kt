/*
 * Declares the merchant repository type and an implementation of it, both without members.
 */
package unnamed

interface MerchantRepository

class MerchantRepositoryImpl : MerchantRepository
