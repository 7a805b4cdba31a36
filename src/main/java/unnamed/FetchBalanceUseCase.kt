/*
 * Declares an interface with no members and a class implementing it that adds none.
 */
package unnamed

interface FetchBalanceUseCase

class FetchBalanceUseCaseImpl : FetchBalanceUseCase
