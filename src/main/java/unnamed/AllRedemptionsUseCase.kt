/*
 * Declares a memberless interface and a memberless class implementing it.
 */
package unnamed

interface AllRedemptionsUseCase

class AllRedemptionsUseCaseImpl : AllRedemptionsUseCase
