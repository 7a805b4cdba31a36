/*
 * Declares a card-deletion use case and an implementation, both without members.
 */
package unnamed

interface DeleteCardUseCase

class DeleteCardUseCaseImpl : DeleteCardUseCase
