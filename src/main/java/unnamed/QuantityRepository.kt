/*
 * QuantityRepository and its implementation declare no members, so neither carries any behaviour.
 */
package unnamed

interface QuantityRepository

class QuantityRepositoryImpl : QuantityRepository
