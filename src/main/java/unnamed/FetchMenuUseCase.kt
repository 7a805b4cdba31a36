package unnamed

interface FetchMenuUseCase

class FetchMenuUseCaseImpl : FetchMenuUseCase
