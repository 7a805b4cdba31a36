/*
 * An interface and an implementing class, neither with members.
 */
package unnamed

interface ItemQuantityUseCase

class ItemQuantityUseCaseImpl : ItemQuantityUseCase
