/*
 * Declares an empty interface and an implementation with no members.
 */
package unnamed

interface TimelyOffersUseCase

class TimelyOffersUseCaseImpl : TimelyOffersUseCase
