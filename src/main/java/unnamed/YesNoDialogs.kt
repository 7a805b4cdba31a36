/*
 * Shows a two-button dialog built from an ErrorDialogConfig, with a centered custom title, an HTML
 * message and optional actions for each button and for cancelling. With no activity, nothing is
 * shown.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.beanstalkdata.tacocabanaordering.R

fun ErrorDialogConfig.showYesOrNo(activity: Activity?, cancelable: Boolean = true) {
    var dialog: Dialog?
    dialog = if (activity != null) {
        AlertDialog.Builder(activity).run {
            val title = TextView(activity).apply {
                text = titleText?.resolve(activity) ?: ""
                gravity = Gravity.CENTER
                // Padding on every side except the bottom keeps the title close to the message.
                val margin = resources.getDimension(R.dimen.large_margin).toInt()
                setPadding(margin, margin, margin, 0)
                setTextAppearance(R.style.AlertDialog_TitleText)
            }
            setCustomTitle(title)
            setMessage(Html.fromHtml(messageText?.resolve(activity) ?: ""))
            setPositiveButton(positiveText?.resolve(activity) ?: "") { _, _ ->
                positiveAction?.invoke()
            }
            setNegativeButton(negativeText?.resolve(activity) ?: "") { _, _ ->
                negativeAction?.invoke()
            }
            setOnCancelListener {
                cancelAction?.invoke()
            }
            create()
        }
    } else {
        null
    }
    // When cancelable is false, the back button and taps outside the dialog no longer cancel it,
    // so cancelAction does not run from them.
    dialog?.setCancelable(cancelable)
    dialog?.show()
}
