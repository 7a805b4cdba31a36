/*
 * Shows the invite screen, binding both the activity-shared ProfileViewModel and a fragment-scoped
 * InviteViewModel to the layout. Events from InviteViewModel drive three actions: copying the code
 * to the clipboard, opening a share sheet, and sending an invite. Before sending, the user's first
 * and last name are copied from the profile model into the invite model.
 */
package com.jalroza.ui.account.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R
import unnamed.BaseViewModelFragment
import unnamed.FragmentInviteFriendsBinding
import unnamed.InviteViewModel
import unnamed.ProfileViewModel

class InviteFriendsFragment : BaseViewModelFragment() {

    private val viewModel by activityViewModels<ProfileViewModel>()
    /**
     * Fragment-scoped, so invite state is discarded with this fragment, unlike the shared profile
     * model above.
     */
    private val inviteViewModel by viewModels<InviteViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return DataBindingUtil.inflate<FragmentInviteFriendsBinding>(
            inflater, R.layout.fragment_invite_friends, container, false
        ).apply {
            viewModel = this@InviteFriendsFragment.viewModel
            inviteViewModel = this@InviteFriendsFragment.inviteViewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        connectBaseEvents(inviteViewModel)

        with(inviteViewModel) {

            copyCodeEvent().observe(viewLifecycleOwner, Observer { data ->
                (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
                    // "Invite Code" is only the clip's label; the copied text is the event's data.
                    setPrimaryClip(ClipData.newPlainText("Invite Code", data))
                }
            })

            shareEvent().observe(viewLifecycleOwner, Observer { data ->
                startActivity(
                    Intent.createChooser(
                        Intent().apply {
                            // ACTION_SEND with text/plain and EXTRA_TEXT offers the invite to any
                            // app that accepts shared text; the null title leaves the system's
                            // default chooser heading.
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, data)
                            type = "text/plain"
                        }, null
                    )
                )
            })

            sendInviteEvent().observe(viewLifecycleOwner, Observer {
                // Names are copied from the profile model just before sendInvite, so the invite
                // uses whatever is loaded at that moment; if the profile has not loaded yet, null
                // values are copied.
                firstName().value = viewModel.firstName().value
                lastName().value = viewModel.lastName().value
                sendInvite()

            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
