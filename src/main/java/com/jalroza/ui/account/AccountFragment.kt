/*
 * Builds the account screen from the activity-scoped ProfileViewModel and turns that model's
 * one-off events into navigation, browser and email intents. onCreateView inflates the data-bound
 * layout and hands it the shared model. onViewCreated then starts the profile and account loads
 * and registers one observer per event, each tied to the view lifecycle so it is dropped when the
 * view is destroyed. Logout is handled by clearing the login flag on mainViewModel rather than by
 * navigating from here.
 */
package com.jalroza.ui.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.beanstalkdata.tacocabanaordering.R
import unnamed.AccountProfileBinding
import unnamed.BaseViewModelFragment
import unnamed.FragmentAccountBinding
import unnamed.NavGraphDirections
import unnamed.ProfileViewModel

/**
 * Account screen linking to the profile, settings, invites, legal pages and contact options.
 */
class AccountFragment : BaseViewModelFragment() {

    /**
     * Scoped to the activity, so any fragment in the same activity that uses activityViewModels
     * gets this same ProfileViewModel instance and its loaded profile state.
     */
    private val viewModel by activityViewModels<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return DataBindingUtil.inflate<FragmentAccountBinding>(
            inflater, R.layout.fragment_account, container, false
        ).apply {
            viewModel = this@AccountFragment.viewModel
            // The version text opens the server environment switcher.
            (this as AccountProfileBinding).versionText.setOnClickListener { findNavController().navigate(R.id.environmentSwitcherSheet) }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        connectBaseEvents(viewModel)

        with(viewModel) {
            loadProfile()
            loadAccountInfo()
            // Observing with viewLifecycleOwner rather than the fragment means a recreated view
            // does not stack duplicate observers on the same LiveData.
            profileEvent().observe(viewLifecycleOwner, Observer {
                navigateToId(R.id.action_global_profile_fragment)
            })
            landingEvent().observe(viewLifecycleOwner, Observer {
                navigateToId(R.id.toLandingFragment)
            })
            settingsEvent().observe(viewLifecycleOwner, Observer {
                navigateToId(R.id.action_global_settingsFragment)
            })
            inviteFriendsEvent().observe(viewLifecycleOwner, Observer {
                navigateToId(R.id.action_accountFragment_to_inviteFriendsFragment)
            })

            termsEvent().observe(viewLifecycleOwner, Observer {
                // The pageType argument tells the shared legal-page destination which page to
                // show; the privacy observer below uses the same action pattern with "privacy".
                findNavController().navigate(NavGraphDirections.actionGlobalTerms(pageType = "terms_and_conditions"))
            })

            privacyEvent().observe(viewLifecycleOwner, Observer {
                findNavController().navigate(NavGraphDirections.actionGlobalPrivacy(pageType = "privacy"))
            })

            // The event carries either the token "insta", which is replaced by the instagramUrl
            // string resource, or a full URL that is parsed as is.
            openLinkEvent().observe(viewLifecycleOwner, Observer { link ->
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(
                        if (link == "insta") {
                            resources.getString(R.string.instagramUrl)
                        } else link
                    )
                })
            })

            emailEvent().observe(viewLifecycleOwner, Observer { mail ->
                startActivity(Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO).apply {
                        // A bare mailto: URI with ACTION_SENDTO limits the chooser to email apps,
                        // so the recipient is passed through EXTRA_EMAIL instead of the URI.
                        data = Uri.parse("mailto:")
                        // mail-to recipient address
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(mail.mailTo))
                        // subject line of the email (pre-populated)
                        mail.subject?.let {
                            putExtra(Intent.EXTRA_SUBJECT, it)
                        }
                        // body of the email (pre-populated)
                        mail.body?.let {
                            putExtra(Intent.EXTRA_TEXT, it)
                        }
                    }, getString(R.string.email_chooser_text)
                ))
            })
            logoutEvent().observe(viewLifecycleOwner, Observer {
                // Assigning value directly is valid here because LiveData observers are called on
                // the main thread.
                mainViewModel.isLoggedIn().value = false
            })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
