/*
 * Drives a sign-up screen. Server-side use cases validate the email and password fields, and the
 * results map onto per-field error LiveData. signUp submits both values. A successful sign-up
 * fetches the profile and records in preferences whether the email is verified. It then either
 * opens a verification dialog or emits the first name on messageEvent, and in both cases passes
 * the profile to analytics. Validation and sign-up failures share handleSignUpError, and each
 * subscription made with subscribe is handed to addSubscription.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.ApiException
import com.jalroza.domain.models.UserProfile
import com.jalroza.domain.utils.Error
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.extensions.allFieldsValid
import com.jalroza.domain.utils.extensions.shouldValidateField
import com.jalroza.domain.utils.failures.Failure
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.domain.utils.toThrowable
import org.koin.core.inject

class AccountViewModel : BaseViewModel(), ViewModelListener {

    private val signUpUseCase: SignUpUseCase by inject()
    private val validateEmailUseCase: ValidateEmailUseCase by inject()
    private val validatePasswordUseCase: ValidatePasswordUseCase by inject()
    private val emailVerificationUseCase: EmailVerificationUseCase by inject()
    private val resendVerificationUseCase: ActionUseCaseContract by inject()
    private val userProfileUseCase: UserProfileUseCase by inject()
    private val preferences: PreferencesInterface by inject()

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()
    val emailError = MutableLiveData<ErrorType>(ErrorType.NONE)
    val passwordError = MutableLiveData<ErrorType>(ErrorType.NONE)
    val showError = MutableLiveData(false)
    val allFieldsValid = MutableLiveData(false)
    val currentUser = MutableLiveData<CurrentUser>()
    /**
     * Exposes this instance as a ViewModelListener through LiveData, set from construction, so
     * holders of the LiveData can call onError, onSuccess and onDismiss.
     */
    val viewModelRef = MutableLiveData<ViewModelListener>(this)
    val dismissEvent = EventChannel<Unit>()
    val messageEvent = EventChannel<String>()

    /**
     * Each field callback re-validates on the server only while that field shows its own specific
     * error, so a corrected value clears it. It then recomputes allFieldsValid from both current
     * values, treating null as empty.
     */
    init {
        EventSender.observe(email) {
            if (emailError.value?.equals(ErrorType.INVALID_EMAIL)!!) {
                validateEmailOnServer(it.value)
            }

            allFieldsValid.value = allFieldsValid(it.value.orEmpty(), password.value.orEmpty())
        }

        EventSender.observe(password) {
            if (passwordError.value?.equals(ErrorType.PASSWORD_MINIMUM_LENGTH)!!) {
                validatePasswordOnServer(it.value)
            }

            allFieldsValid.value = allFieldsValid(email.value.orEmpty(), it.value.orEmpty())
        }
    }

    /**
     * Success clears passwordError. An error goes through handleSignUpError, which may set
     * PASSWORD_MINIMUM_LENGTH again. Other statuses, such as loading, are ignored, so no spinner
     * shows during field checks.
     */
    private fun validatePasswordOnServer(passwordValue: String?) {
        validatePasswordUseCase.execute(ValidatePasswordUseCase.Request(passwordValue.orEmpty())).subscribe {
            when (it) {
                is Status.OnSuccess -> passwordError.value = ErrorType.NONE
                is Status.OnError -> handleSignUpError(it.error)
                else -> {}
            }
        }.let(this::addSubscription)
    }

    /**
     * Mirrors the password check: success clears emailError, and an InvalidEmail failure sets
     * INVALID_EMAIL again through handleSignUpError.
     */
    private fun validateEmailOnServer(emailAddress: String?) {
        validateEmailUseCase.execute(ValidateEmailUseCase.Request(emailAddress.orEmpty())).subscribe {
            when (it) {
                is Status.OnSuccess -> emailError.value = ErrorType.NONE
                is Status.OnError -> handleSignUpError(it.error)
                else -> {}
            }
        }.let(this::addSubscription)
    }

    /**
     * A null exception or null message yields an empty toast text rather than a crash.
     */
    override fun onError(e: ApiException?) {
        EventSender.send(toastMessage, DialogMessage(e?.message.orEmpty()))
    }

    /**
     * Starts email verification for the authenticated user; a missing result, user or email sends
     * an empty address.
     */
    override fun onSuccess(result: AuthResult?) {
        requestEmailVerification(result?.user?.email.orEmpty())
    }

    override fun onDismiss() {
    }

    fun consumeDismissEvent() {
        EventSender.consume(dismissEvent)
    }

    /**
     * shouldValidateField decides from the focus flag and the current text whether a server check
     * is needed.
     */
    fun onEmailFocusChanged(hasFocus: Boolean) {
        if (shouldValidateField(hasFocus, email.value.orEmpty())) {
            validateEmailOnServer(email.value.orEmpty())
        }
    }

    fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (shouldValidateField(hasFocus, password.value.orEmpty())) {
            validatePasswordOnServer(password.value.orEmpty())
        }
    }

    /**
     * Runs first in signUp, so field errors and the showError flag from an earlier attempt do not
     * survive into a new one.
     */
    fun resetErrors() {
        emailError.value = ErrorType.NONE
        passwordError.value = ErrorType.NONE
        showError.value = false
    }

    /**
     * On success, re-emits the stored first name on messageEvent, the same event the verified path
     * uses.
     */
    fun resendVerification() {
        resendVerificationUseCase.execute(ActionUseCaseContract.ActionRequest())
            .subscribeHandlingErrors {
                EventSender.send(messageEvent, firstName.value.orEmpty())
            }
    }

    /**
     * The message argument fills the dialog body; handleSignUpSuccess passes the profile email.
     * The first callback emits messageEvent with the first name and the second resends
     * verification.
     */
    fun showEmailVerifyDialog(message: String?) {
        EventSender.send(
            dialogState,
            ErrorDialogConfig(
                ButtonConfig(EmailVerifyMessage.EMAIL_VERIFY_TITLE),
                ButtonConfig(EmailVerifyMessage.EMAIL_VERIFY_MESSAGE, message),
                ButtonConfig(EmailVerifyMessage.EMAIL_VERIFY_POSITIVE),
                ButtonConfig(EmailVerifyMessage.EMAIL_VERIFY_NEGATIVE),
                {
                    EventSender.send(messageEvent, firstName.value.orEmpty())
                },
                {
                    resendVerification()
                }
            )
        )
    }

    fun saveProfile(profile: UserProfile) {
        analytics.update(profile, false)
    }

    /**
     * Loading shows the spinner, and each result handler hides it again.
     */
    private fun requestEmailVerification(emailAddress: String) {
        emailVerificationUseCase.execute(EmailVerificationUseCase.Request(emailAddress)).subscribe {
            when (it) {
                is Status.OnLoading -> EventSender.send(loadingState, true)
                is Status.OnSuccess -> handleEmailVerifySuccess(it.value)
                is Status.OnError -> handleEmailVerifyError(it.error)
            }
        }.let(this::addSubscription)
    }

    /**
     * Network failures get a fixed network-unavailable toast; every other cause falls through to
     * handleError.
     */
    private fun handleEmailVerifyError(e: Error) {
        EventSender.send(loadingState, false)

        when (e.cause) {
            is Failure.NetworkConnection -> EventSender.send(
                toastMessage,
                EnumErrorMessage(ErrorType.NETWORK_UNAVAILABLE)
            )
            else -> handleError(e)
        }
    }

    /**
     * firstName is set before it is emitted, so messageEvent carries the freshly fetched value.
     */
    private fun handleEmailVerifySuccess(response: EmailVerificationUseCase.Response) {
        firstName.value = response.profile.firstName.orEmpty()

        EventSender.send(loadingState, false)
        EventSender.send(messageEvent, firstName.value.orEmpty())

        saveProfile(response.profile)
    }

    /**
     * Null field values are sent as empty strings; validation of emptiness is left to the use case
     * and the error mapping below.
     */
    fun signUp() {
        resetErrors()

        val request = SignUpUseCase.Request(email.value.orEmpty(), password.value.orEmpty())

        signUpUseCase.execute(request).subscribe {
            when (it) {
                is Status.OnLoading -> EventSender.send(loadingState, true)
                is Status.OnSuccess -> handleSignUpSuccess(it.value)
                is Status.OnError -> handleSignUpError(it.error)
            }
        }.let(this::addSubscription)
    }

    /**
     * The sign-up response supplies only the first name. Verification state and email come from a
     * fresh profile fetch.
     */
    private fun handleSignUpSuccess(signUpResponse: SignUpUseCase.Response) {
        EventSender.send(loadingState, false)

        userProfileUseCase.execute(UserProfileUseCase.UserProfileRequest()).subscribeHandlingErrors { response ->
            firstName.value = signUpResponse.firstName.orEmpty()

            // Only an explicit false counts as unverified; a null verifiedEmail takes the else
            // branch and stores isVerified = true.
            if (response.profile.verifiedEmail == false) {
                showEmailVerifyDialog(response.profile.email)
                preferences.isVerified = false
            } else {
                preferences.isVerified = true
                EventSender.send(messageEvent, firstName.value.orEmpty())
            }

            saveProfile(response.profile)
        }
    }

    /**
     * This is the shared failure path for field validation and sign-up. The log uses the cause
     * when present, otherwise a throwable built from the error.
     */
    private fun handleSignUpError(e: Error) {
        EventSender.send(loadingState, false)

        logger.e(e.code.toString(), e.message.orEmpty(), e.cause ?: e.toThrowable())

        when (e.cause) {
            is Failure.NetworkConnection -> EventSender.send(
                toastMessage,
                EnumErrorMessage(ErrorType.NETWORK_UNAVAILABLE)
            )
            is ValidationFailure.InvalidEmail -> emailError.value =
                ErrorType.INVALID_EMAIL
            is ValidationFailure.PasswordMinimumLength -> passwordError.value =
                ErrorType.PASSWORD_MINIMUM_LENGTH
            else -> {
                // A code of 422 with no recognised cause raises the general showError flag instead
                // of the base error handling. For example, a 422 with a NetworkConnection cause
                // still shows the network toast, because the cause is checked first.
                if (e.code == 422) {
                    showError.value = true
                } else {
                    handleError(e)
                }
            }
        }
    }
}
