/*
 * Fetches the user profile once at construction. When the profile carries a QR value, it publishes
 * that value and the user code; otherwise both stay empty strings.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import org.koin.core.inject

class QrCodeViewModel : BaseViewModel() {

    private val userProfileUseCase: UserProfileUseCase by inject()

    val qrCode = MutableLiveData("")
    val userCode = MutableLiveData("")

    init {
        userProfileUseCase.execute(UserProfileUseCase.UserProfileRequest()).subscribeHandlingErrors { response ->
            if (response.profile.userAsQrCode != null) {
                qrCode.value = response.profile.userAsQrCode
                userCode.value = response.profile.userCode
            }
        }
    }
}
