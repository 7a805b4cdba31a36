/*
 * Declares a balance repository type and an implementation, both without members.
 */
package unnamed

interface BalanceRepository

class BalanceRepositoryImpl : BalanceRepository
