/*
 * Places a basket's order with one or more payments. PurchaseUseCaseImpl hands the request's
 * basket id and purchase objects to PaymentSubmitter with the session token, then maps the
 * returned Order to order details. PaymentSubmitter picks the single-payment or multiple-payments
 * endpoint by how many purchase objects there are.
 */
package unnamed

import com.jalroza.data.api.models.ordering.requests.SubmitOrderwithMultiplePaymentsRequest
import com.jalroza.data.api.models.ordering.requests.SubmitOrderwithSinglePaymentRailsRequest
import com.jalroza.data.api.models.ordering.responses.Order
import com.jalroza.domain.models.PurchaseObject
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Places the basket's order: one purchase object pays the whole total, several split it by their
 * split amounts.
 */
class PurchaseUseCaseImpl : PurchaseUseCase, KoinComponent {

    private val payments: PaymentSubmitter by inject()

    override fun execute(request: PurchaseUseCase.Request): Observable<Status<PurchaseUseCase.Response>> =
        payments.submit(request.basketId, request.purchaseObject).convertToUseCaseResponse { PurchaseUseCase.Response(it.toOrderDetails()) }
}

/**
 * Submits a basket with the payments of PurchaseObjects: billingmethod is the paymentType
 * ("creditcard", "storedvalue" with the PIN in ccCVV, "billingaccount" with the saved account's id
 * in billingAccountId); a "user" account pays with the given token (the session's by default), a guest gives name, e-mail and
 * phone. The first object names the payer.
 */
class PaymentSubmitter : KoinComponent {

    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    fun submit(basketId: String, payments: List<PurchaseObject>, userToken: String = session.accessToken): Observable<Order> {
        // An empty payment list fails the Observable with IllegalArgumentException before any API
        // call is made.
        val payer = payments.firstOrNull() ?: return Observable.error(IllegalArgumentException("No payment"))
        // Any account type other than "user" sends a null token, so a guest never sends the
        // session token.
        val token = userToken.takeIf { payer.accountType == "user" }
        // With one payment, its own fields fill the request. A missing or non-numeric expiry year
        // becomes null, and a missing saveCC becomes false.
        val order = if (payments.size == 1) with(payer) {
            api.submitOrderSinglePayment(basketId, SubmitOrderwithSinglePaymentRailsRequest(
                paymentType.orEmpty(), accountType.orEmpty(), token, firstName, lastName, email, phone,
                ccAcctNo, ccExpYear?.toIntOrNull(), ccExpMonth, ccCVV, zipCode, ccCVV, billingAccountId, saveCC ?: false
            ))
        } else {
            // Each payment keeps its own card or account data, and a missing split is sent as 0.0.
            // Only the first object's account type and contact details are sent.
            api.submitOrderMultiplePayments(basketId, SubmitOrderwithMultiplePaymentsRequest(
                payer.accountType.orEmpty(), payments.map { it.toPayment() }, token, payer.firstName, payer.lastName, payer.email, payer.phone
            ))
        }
        return order.bodyOrFail()
    }

    private fun PurchaseObject.toPayment() = SubmitOrderwithMultiplePaymentsRequest.Payment(
        paymentType.orEmpty(), split ?: 0.0, ccAcctNo, ccExpYear?.toIntOrNull(), ccExpMonth, ccCVV, zipCode, ccCVV, billingAccountId, saveCC ?: false
    )
}
