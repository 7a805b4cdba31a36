/*
 * Implements payment submission by passing the request's basket, token, customer and name fields
 * to the payment service and converting its result into a status relay for the use case's callers.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalroza.domain.utils.Status
import org.koin.core.KoinComponent
import org.koin.core.inject

class SubmitPaymentUseCase : SubmitPaymentContract, KoinComponent {
    private val paymentService: PaymentService by inject()

    override fun execute(request: SubmitPaymentContract.Request): BehaviorRelay<Status<SubmitPaymentContract.Response>> {
        return paymentService.submit(
            request.basketId,
            request.token,
            request.customerId,
            request.first_name,
            request.last_name
        ).convertToUseCaseResponse { SubmitPaymentContract.Response() }
    }
}
