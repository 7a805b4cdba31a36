package com.jalroza.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import unnamed.ActiveOrderViewModel
import unnamed.ActivityMainBinding
import unnamed.LocationProvider
import unnamed.LoginViewModel
import unnamed.MainViewModel
import unnamed.showYesOrNo

/**
 * The app's one activity: its screens are destinations of the navigation graph, reached through the
 * bottom navigation and the screens' own actions.
 */
class MainActivity : AppCompatActivity() {

    private val mainViewModel: MainViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private val pageViewModel: ActiveOrderViewModel by viewModels()

    private lateinit var navController: NavController
    /**
     * Whether the last state seen was logged in. It starts false, so a false at launch navigates
     * nowhere.
     */
    private var inSession = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Registers this activity with LocationProvider for permission requests;
        // onRequestPermissionsResult hands the answer back.
        LocationProvider.permissionActivity = this

        // navController must be set here, before the observers and showRequestedScreen below use
        // it.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        NavigationUI.setupWithNavController(binding.root.findViewById<BottomNavigationView>(R.id.bottom_navigation), navController)

        // Leaving a session (logout, a refused check after a session) shows the home screen; a guest
        // refused at launch stays on the screen the app was opened on.
        mainViewModel.isLoggedIn().observe(this, Observer { loggedIn ->
            if (loggedIn == false && inSession) navController.navigate(R.id.action_global_homeFragment)
            // Updated after the check, so the check above sees the previous state; a null value
            // counts as logged out.
            inSession = loggedIn == true
        })
        // The session's state, from the profile check.
        loginViewModel.loggedInState.observe(this, Observer { mainViewModel.isLoggedIn().value = it })
        // Asks for a fresh profile check, whose result comes back through loggedInState above.
        loginViewModel.emitRefresh()
        // An order event opens the store choice, and a total event opens the basket.
        mainViewModel.orderEvent().observe(this, Observer { navController.navigate(R.id.location_scope) })
        mainViewModel.totalEvent().observe(this, Observer { navController.navigate(R.id.basketFragment) })
        // The active order's questions and routes: no handoff method (or "change") asks for one, pickup
        // without a store asks for a store, delivery for an address.
        pageViewModel.dialogState.observe(this, Observer { it.showYesOrNo(this) })
        pageViewModel.errorEvent.observe(this, Observer { navController.navigate(R.id.handoffMethodSheet) })
        pageViewModel.pickupEvent.observe(this, Observer { navController.navigate(R.id.location_scope) })
        pageViewModel.dispatchEvent.observe(this, Observer { navController.navigate(R.id.addressListFragment) })

        // Handles the launch intent. A recreated activity gets the same intent again, so a rewards
        // launch opens the rewards screen again.
        showRequestedScreen(intent)
    }

    /**
     * Receives intents sent to the running activity. getIntent still returns the old intent, so
     * the new one is passed straight on.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showRequestedScreen(intent)
    }

    /**
     * A push message's notification opens the app with KEY=REWARDS_SCREEN.
     */
    private fun showRequestedScreen(intent: Intent?) {
        // Any other extra, or none, leaves the current screen as it is.
        if (intent?.getStringExtra("KEY") == "REWARDS_SCREEN") {
            navController.navigate(R.id.rewardsFragment)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Copies waitingCallbacks with toList before iterating, so callbacks that change that
        // collection during requestLocationUpdatesIfPermitted do not disturb the loop.
        LocationProvider.onPermissionResult(requestCode, permissions) { LocationProvider.waitingCallbacks.toList().forEach(LocationProvider::requestLocationUpdatesIfPermitted) }
    }
}
