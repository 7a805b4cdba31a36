/*
 * Shows the signed-in member's name, e-mail and phone. It shares ProfileViewModel with the rest of
 * the activity and asks it to load the profile each time the view is created. It fills the text
 * views whenever the profile LiveData changes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R

/**
 * The member's profile, from the activity-scoped ProfileViewModel the account screen loaded.
 */
class ProfileFragment : BaseViewModelFragment() {

    private val viewModel by activityViewModels<ProfileViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentProfileBinding>(inflater, R.layout.fragment_profile, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBaseEvents(viewModel)
        viewModel.loadProfile()
        val binding = DataBindingUtil.getBinding<FragmentProfileBinding>(view)!!
        viewModel.profile().observe(viewLifecycleOwner, Observer {
            // loadProfile sets title before it posts the profile, so the name read here is already
            // the new one.
            binding.nameText.text = viewModel.title.get()
            binding.emailText.text = it.email
            binding.phoneText.text = it.contactNumber
        })
    }
}
