package unnamed

import com.jalroza.data.api.models.ordering.requests.UpdateUserContactNumberRequest
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.failures.Failure
import io.reactivex.Observable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A phone number the checkout refused, as the cause of an Error.
 */
sealed class PhoneErrors : Failure.FeatureFailure() {
    object InvalidLength : PhoneErrors()
}

/**
 * Strips a phone number's formatting: "(512) 555-0142" gives "5125550142".
 */
object PhoneFormatter {
    fun unformat(phone: String): String = phone.filter { it.isDigit() }
}

/**
 * Checks a contact phone number: ten digits, or eleven with the country code 1 in front.
 */
interface PhoneUseCase : UseCase<PhoneUseCase.Params, PhoneUseCase.Response> {

    data class Params(val phone: String) : UseCase.Request()

    class Response : UseCase.Response()
}

class PhoneUseCaseImpl : PhoneUseCase {

    override fun execute(request: PhoneUseCase.Params): Observable<Status<PhoneUseCase.Response>> =
        Observable.fromCallable {
            val digits = PhoneFormatter.unformat(request.phone)
            if (digits.length != 10 && !(digits.length == 11 && digits.startsWith("1"))) throw PhoneErrors.InvalidLength
        }.convertToUseCaseResponse { PhoneUseCase.Response() }
}

/**
 * Checks a guest's e-mail address: a name, an @ and a domain with a dot.
 */
interface EmailUseCase : UseCase<EmailUseCase.Params, EmailUseCase.Response> {

    data class Params(val email: String) : UseCase.Request()

    class Response : UseCase.Response()
}

class EmailUseCaseImpl : EmailUseCase {

    override fun execute(request: EmailUseCase.Params): Observable<Status<EmailUseCase.Response>> =
        Observable.fromCallable {
            if (!request.email.trim().matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw ValidationFailure.InvalidEmail
        }.convertToUseCaseResponse { EmailUseCase.Response() }
}

/**
 * Stores the signed-in member's contact phone number, which the member's baskets then carry.
 */
interface SubmitUseCase : UseCase<SubmitUseCase.Params, SubmitUseCase.Response> {

    data class Params(val phone: String) : UseCase.Request()

    class Response : UseCase.Response()
}

class SubmitUseCaseImpl : SubmitUseCase, KoinComponent {

    private val api: OrderingApi by inject()
    private val session: AccountService by inject()

    override fun execute(request: SubmitUseCase.Params): Observable<Status<SubmitUseCase.Response>> =
        api.updateContactDetails(session.accessToken, UpdateUserContactNumberRequest(request.phone)).doneOrHttpError()
            .convertToUseCaseResponse { SubmitUseCase.Response() }
}
