/*
 * Pays a basket with one saved billing account. PaymentServiceImpl builds a single PurchaseObject
 * of account type user and payment type billingaccount from the names and customerId, then hands
 * it with the token to PaymentSubmitter. Observable.defer puts off building it until subscription.
 */
package unnamed

import com.jalroza.domain.models.PurchaseObject
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Pays a basket with a card saved on file: token is the member's token, customerId the saved
 * card's billing account.
 */
interface SubmitPaymentContract : UseCase<SubmitPaymentContract.Request, SubmitPaymentContract.Response> {

    data class Request(
        val basketId: String,
        val token: String,
        val customerId: String,
        val first_name: String,
        val last_name: String
    ) : UseCase.Request()

    class Response : UseCase.Response()
}

interface PaymentService {
    fun submit(basketId: String, token: String, customerId: String, firstName: String, lastName: String): Observable<*>
}

class PaymentServiceImpl : PaymentService, KoinComponent {

    private val payments: PaymentSubmitter by inject()

    override fun submit(basketId: String, token: String, customerId: String, firstName: String, lastName: String): Observable<*> =
        Observable.defer {
            // customerId "123" becomes billingAccountId 123L. A non-numeric one such as "abc"
            // throws inside defer, so the subscriber gets IllegalArgumentException as an error
            // instead of submit throwing.
            payments.submit(basketId, listOf(PurchaseObject(
                firstName = firstName, lastName = lastName, accountType = "user", paymentType = "billingaccount",
                billingAccountId = customerId.toLongOrNull() ?: throw IllegalArgumentException("Unknown billing account $customerId")
            )), token)
        }
}
