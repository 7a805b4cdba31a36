/*
 * Shows a prompt to turn on push notifications, backed by an OrderDeleteViewModel. The view model
 * is scoped to this fragment, not shared with the activity. Back press and the navigation event
 * both hide the keyboard and go back, and the refresh event opens the app settings where
 * notifications can be enabled.
 */
package com.jalroza.ui.order.checkout.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.beanstalkdata.tacocabanaordering.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModelFragment
import unnamed.FragmentEnablePushNotificationsDialogBinding
import unnamed.OrderDeleteViewModel

class EnablePushNotificationsDialog : BaseViewModelFragment() {

    private val viewModel by viewModel<OrderDeleteViewModel>()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentEnablePushNotificationsDialogBinding>(
            layoutInflater,
            R.layout.fragment_enable_push_notifications_dialog,
            null,
            false)
        binding.viewModel = viewModel
        // Passes in whether notifications are currently enabled, read when the view is created.
        binding.viewModel?.setBasketUpdated(areNotificationsEnabled())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback {
            hideKeyboardAndNavigateBack()
        }
        viewModel.getNavigationEvent().observe(viewLifecycleOwner, Observer {
            hideKeyboardAndNavigateBack()
        })
        viewModel.getRefreshEvent().observe(viewLifecycleOwner, Observer {
            openAppSettings()
        })
    }
}
