/*
 * Declares an interface and a class implementing it, both without members.
 */
package unnamed

interface AllOffersUseCase

class AllOffersUseCaseImpl : AllOffersUseCase
