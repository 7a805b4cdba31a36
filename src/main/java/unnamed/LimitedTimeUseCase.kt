/*
 * Two types without members: an interface and a class implementing it.
 */
package unnamed

interface LimitedTimeUseCase

class LimitedTimeUseCaseImpl : LimitedTimeUseCase
