/*
 * Loads the billing schemes of a basket from OrderingApi and flattens all their accounts into
 * payment-method rows.
 */
package unnamed

import com.jalroza.domain.models.PaymentCard
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

interface PaymentMethodRepository {
    /**
     * The signed-in member's saved cards that can pay for a basket, as rows of the payment-method
     * list ("Visa ...1111").
     */
    fun savedPaymentMethods(basketId: String): Observable<Status<List<PaymentMethod.Item>>>
}

class PaymentMethodRepositoryImpl : PaymentMethodRepository, KoinComponent {

    /**
     * Resolved from Koin on first use.
     */
    private val api: OrderingApi by inject()

    /**
     * Rows follow the scheme order, then the account order, and a scheme with no accounts adds no
     * rows. Every row is typed CREDIT_CARD, whatever its cardtype.
     */
    override fun savedPaymentMethods(basketId: String): Observable<Status<List<PaymentMethod.Item>>> =
        api.getBillingSchemes(basketId).bodyOrFail().convertToUseCaseResponse { schemes ->
            schemes.billingschemes.flatMap { scheme ->
                scheme.accounts.map { PaymentMethod.Item(it.accountid, PaymentCard.PaymentType.CREDIT_CARD, "${it.cardtype} ...${it.cardsuffix}") }
            }
        }
}
