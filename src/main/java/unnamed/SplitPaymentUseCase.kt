/*
 * Places an order paid in several parts. execute hands the basket id and the split list to
 * PaymentSubmitter, then maps its answer with toOrderDetails into the response Status.
 */
package unnamed

import com.jalroza.domain.models.OrderDetails
import com.jalroza.domain.models.PurchaseObject
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Places the basket's order paid by several payments whose split amounts add up to its total.
 */
interface SplitPaymentUseCase : UseCase<SplitPaymentUseCase.SplitPaymentRequest, SplitPaymentUseCase.SplitPaymentResponse> {

    data class SplitPaymentRequest(val basketId: String, val splits: List<PurchaseObject>) : UseCase.Request()

    data class SplitPaymentResponse(val orderDetails: OrderDetails) : UseCase.Response()
}

class SplitPaymentUseCaseImpl : SplitPaymentUseCase, KoinComponent {

    private val payments: PaymentSubmitter by inject()

    /**
     * The splits go to the submitter as given; no sum or emptiness check is made here.
     */
    override fun execute(request: SplitPaymentUseCase.SplitPaymentRequest): Observable<Status<SplitPaymentUseCase.SplitPaymentResponse>> =
        payments.submit(request.basketId, request.splits).convertToUseCaseResponse { SplitPaymentUseCase.SplitPaymentResponse(it.toOrderDetails()) }
}
