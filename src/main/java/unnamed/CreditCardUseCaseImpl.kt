package unnamed

import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * Checks a card as it is entered, with the backend's rules: 13 to 19 digits, a 3 or 4 digit
 * security code, an expiration date ("MM/yy") not yet past, and a zip code.
 */
class CreditCardUseCaseImpl : CreditCardUseCase {

    override fun execute(request: CreditCardUseCase.Request): Observable<Status<CreditCardUseCase.CreditCardResponse>> =
        Observable.fromCallable {
            val expires = runCatching { YearMonth.parse(request.expirationDate, DateTimeFormatter.ofPattern("MM/yy")) }.getOrNull()
            when {
                !request.creditCardNumber.matches(Regex("\\d{13,19}")) -> throw IllegalArgumentException("Invalid card number")
                !request.cvv.matches(Regex("\\d{3,4}")) -> throw IllegalArgumentException("Invalid security code")
                expires == null || expires < YearMonth.now() -> throw IllegalArgumentException("Invalid expiration date")
                request.zipCode.isBlank() -> throw IllegalArgumentException("The zip code is required")
                else -> Unit
            }
        }.convertToUseCaseResponse { CreditCardUseCase.CreditCardResponse() }
}
