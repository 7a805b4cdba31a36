/*
 * Declares the offers repository type and an implementation of it, both without members.
 */
package unnamed

interface OffersRepository

class OffersRepositoryImpl : OffersRepository
