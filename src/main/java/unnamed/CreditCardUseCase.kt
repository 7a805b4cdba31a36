/*
 * Declares the credit card use case: its request carries card number, CVV, expiration date and zip
 * code, and its response holds nothing.
 */
package unnamed

interface CreditCardUseCase :
    BaseUseCase<CreditCardUseCase.Request, CreditCardUseCase.CreditCardResponse> {

    data class Request(
        val creditCardNumber: String,
        val cvv: String,
        val expirationDate: String,
        val zipCode : String
    ) : BaseUseCase.Request()

    class CreditCardResponse() : BaseUseCase.Response()
}
