/*
 * Inflates one layout for both legal pages and sets its title and body from string resources,
 * chosen by the pageType argument when the view is created.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.beanstalkdata.tacocabanaordering.R

/**
 * The terms or the privacy page, as its pageType argument names.
 */
class TermsFragment : BaseViewModelFragment() {

    /**
     * Null when the fragment has no arguments or no pageType entry.
     */
    val pageType: String? get() = arguments?.getString("pageType")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentTermsAndConditionsBinding>(inflater, R.layout.fragment_terms_and_conditions, container, false).apply {
            // Only the exact text privacy selects the privacy page. Any other value, null
            // included, shows the terms.
            val privacy = pageType == "privacy"
            titleText.setText(if (privacy) R.string.privacy else R.string.terms)
            bodyText.setText(if (privacy) R.string.privacy_text else R.string.terms_text)
        }.root
}
