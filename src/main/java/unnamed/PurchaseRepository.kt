/*
 * PurchaseRepository and its implementation declare no members, so neither carries any behaviour.
 */
package unnamed

interface PurchaseRepository

class PurchaseRepositoryImpl : PurchaseRepository
