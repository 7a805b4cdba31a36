package unnamed

import com.jalroza.domain.utils.Status
import org.koin.core.KoinComponent
import org.koin.core.inject

class BasketUseCaseImpl : BasketUseCase, RetrieveItemUseCase, KoinComponent {

    private val service: BasketService by inject()

    override fun execute(mInput: BasketUseCase.Request): LiveData<Status<BasketUseCase.Response>>? {
        return service.getBasket(
            userId = mInput.userId,
            userToken = mInput.userToken
        ).convertToUseCaseResponse {
            BasketUseCase.Response(
                socketId = ""
            )
        }
    }

}
