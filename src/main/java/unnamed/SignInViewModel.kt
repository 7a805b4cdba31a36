/*
 * Password reset form state. onSubmitClick trims the address, checks that it is present and shaped
 * like an e-mail, shows the matching EmailState error, and otherwise sends the reset request.
 * Success puts RESET_MAIL_SENT in user and turns submitting and focus off. After that, the next
 * button tap sends signInEvent instead of another request. A 404 answer marks the address as
 * unknown, and other errors go to handleError.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.Status
import org.koin.core.inject

/** The state of the e-mail field: an error to show, or none. */
enum class EmailState(@StringRes val error: Int?) {
    NONE(null),
    EMPTY(R.string.error_email_empty),
    INVALID(R.string.error_email_invalid),
    UNKNOWN(R.string.error_email_unknown)
}

/** What a finished request tells the member, shown in place of the title. */
enum class ValidationResult(@StringRes val message: Int) {
    RESET_MAIL_SENT(R.string.reset_mail_sent)
}

/**
 * Forgot password: the e-mail address is checked, then the reset mail is sent to it. Once sent,
 * the field gives way to the result and the button leads back to sign-in.
 */
class SignInViewModel : BaseViewModel() {

    private val passwordResetUseCase: PasswordResetUseCase by inject()

    val email = ObservableField<String>("")
    val emailState = ObservableField(EmailState.NONE)
    val user = ObservableField<ValidationResult>()
    /** The e-mail field is shown. */
    val submitting = ObservableBoolean(true)
    /** The link back to sign-in is shown. */
    val valid = ObservableBoolean(true)
    val error = ObservableBoolean(false)
    /** The button can be tapped (not while the request runs). */
    val loading = ObservableBoolean(true)
    val visible = ObservableBoolean(true)
    /** The button submits the address; once the mail is sent it reads "sign in". */
    val focus = ObservableBoolean(true)

    private val signInEvent = EventChannel<Unit>()

    fun signInEvent(): EventChannel<Unit> = signInEvent

    fun onSubmitClick() {
        // With focus off, the return also skips validation and the request.
        if (!focus.get()) return signInEvent.send()
        val address = email.get().orEmpty().trim()
        emailState.set(
            when {
                address.isEmpty() -> EmailState.EMPTY
                !address.matches(EMAIL) -> EmailState.INVALID
                else -> EmailState.NONE
            }
        )
        // error follows emailState, so a valid address clears an error left by an earlier tap.
        error.set(emailState.get() != EmailState.NONE)
        if (error.get()) return
        loading.set(false)
        // Only OnSuccess and OnError change state; any other Status passes through without effect.
        passwordResetUseCase.execute(PasswordResetUseCase.Request(address)).subscribe { status ->
            when (status) {
                is Status.OnSuccess -> {
                    loading.set(true)
                    user.set(ValidationResult.RESET_MAIL_SENT)
                    submitting.set(false)
                    focus.set(false)
                }
                is Status.OnError -> showError(status.error)
                else -> {}
            }
        }.let(this::addSubscription)
    }

    private fun showError(e: Error) {
        loading.set(true)
        // Only 404 means the address is unknown. A 500, for example, goes to handleError and
        // leaves emailState at NONE from validation.
        if (e.code == 404) {
            emailState.set(EmailState.UNKNOWN)
            error.set(true)
        } else handleError(e)
    }

    fun onLinkClick() = signInEvent.send()

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
