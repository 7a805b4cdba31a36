/*
 * Declares the purchase use case: a request names a basket and lists purchase objects, and the
 * response carries the resulting order details.
 */
package unnamed

import com.jalroza.domain.models.OrderDetails
import com.jalroza.domain.models.PurchaseObject
import java.util.ArrayList

interface PurchaseUseCase :
    BaseUseCase<PurchaseUseCase.Request, PurchaseUseCase.Response> {

    data class Request(
        val basketId: String,
        val purchaseObject: ArrayList<PurchaseObject>
    ) : BaseUseCase.Request()

    data class Response(val purchaseResponse: OrderDetails) : BaseUseCase.Response()
}
