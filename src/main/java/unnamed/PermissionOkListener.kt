package unnamed

import android.content.DialogInterface

/**
 * A dialog button listener that runs the given callback and ignores which dialog or button fired
 * it.
 */
class PermissionOkListener(private val onOk: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = onOk()
}
