/*
 * ReservationUseCase and its implementation declare no members, so neither carries any behaviour.
 */
package unnamed

interface ReservationUseCase

class ReservationUseCaseImpl : ReservationUseCase
