package unnamed

import android.content.DialogInterface
import com.jalroza.domain.utils.toErrorStatus

/**
 * A dialog button listener that reports LocationPermissionDenied to the location relay, whatever
 * dialog or button fired it.
 */
object PermissionCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        LocationProvider.locationRelay.accept(toErrorStatus(LocationPermissionDenied()))
    }
}
