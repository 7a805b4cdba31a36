package unnamed

interface DeleteItemUseCase

class DeleteItemUseCaseImpl : DeleteItemUseCase
