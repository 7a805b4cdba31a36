package unnamed

interface PredictionUseCase

class PredictionUseCaseImpl : PredictionUseCase
