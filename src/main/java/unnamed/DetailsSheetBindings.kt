@file:JvmName("DetailsSheetBindings")

package unnamed

import android.view.View
import androidx.annotation.IdRes
import com.beanstalkdata.tacocabanaordering.R

/** Marks the sheet's part (by id) that its toggle shows and hides. */
fun View.bindDetailsView(@IdRes detailsId: Int) {
    setTag(R.id.details_view, findViewById(detailsId))
}

/** A tap on the toggle (by id) shows the sheet's details part when hidden and hides it when shown. */
fun View.bindToggleView(@IdRes toggleId: Int) {
    findViewById<View>(toggleId)?.setOnClickListener {
        val details = getTag(R.id.details_view) as? View ?: return@setOnClickListener
        details.visibility = if (details.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
