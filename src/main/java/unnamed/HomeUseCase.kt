/*
 * Declares an empty use-case interface and an implementation with no members.
 */
package unnamed

interface HomeUseCase

class HomeUseCaseImpl : HomeUseCase
