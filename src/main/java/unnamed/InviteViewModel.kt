/*
 * A tap first asks the screen for names through sendInviteEvent. The screen fills firstName and
 * lastName and calls sendInvite, which runs the use case, keeps the returned invite and sends its
 * text on shareEvent. The copy action reads that kept invite, so it does nothing until one send
 * has succeeded.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import org.koin.core.inject

/**
 * Invite friends: the member's invite is made on the backend in their name; its code can then be
 * copied and its text shared.
 */
class InviteViewModel : BaseViewModel() {

    private val inviteUseCase: InviteUseCase by inject()

    private val firstName = MutableLiveData<String?>()
    private val lastName = MutableLiveData<String?>()
    private val copyCodeEvent = EventChannel<String>()
    private val shareEvent = EventChannel<String>()
    private val sendInviteEvent = EventChannel<Unit>()
    /**
     * Null until the first successful send; each later success replaces it.
     */
    private var invite: InviteUseCase.Response? = null

    fun firstName(): MutableLiveData<String?> = firstName
    fun lastName(): MutableLiveData<String?> = lastName
    fun copyCodeEvent(): EventChannel<String> = copyCodeEvent
    fun shareEvent(): EventChannel<String> = shareEvent
    fun sendInviteEvent(): EventChannel<Unit> = sendInviteEvent

    /** Asks the screen for the names to sign the invite with; it then calls sendInvite. */
    fun onSendInviteClick() = sendInviteEvent.send()

    /** Makes the invite and shares its text. */
    fun sendInvite() {
        // The names are read at call time, so they must be set before sendInvite runs; null names
        // are passed on.
        inviteUseCase.execute(InviteUseCase.Request(firstName.value, lastName.value))
            .withLoadingEvent()
            .subscribeHandlingErrors {
                // Stored before the share event, so a copy tap afterwards sees the new code.
                invite = it
                shareEvent.send(it.text)
            }
    }

    /** Copies the code of the invite made (none before one is made). */
    fun onCopyCodeClick() {
        invite?.let { copyCodeEvent.send(it.code) }
    }
}
