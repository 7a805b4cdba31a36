/*
 * Drives the account screens through MainActivity as a user would, with AppTestSupport owning the
 * activity, the Koin graph and the local server. Each test launches a session, reaches a screen
 * through the account tab or the navigation controller, and clicks through its bound views.
 * Because work finishes asynchronously, results are awaited with app.until rather than asserted
 * right away. Outcomes are read from several places: the nav destination, the texts on screen,
 * activities the app started, preferences, and the server's stored profile through the use cases.
 * Teardown goes through app.stop() after each test.
 */
package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.beanstalkdata.tacocabanaordering.R
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.ui.FiestaApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/**
 * The account screens as a member or a guest reaches them from MainActivity, over the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class AccountScreensTest {

    private val app = AppTestSupport()
    /**
     * Both are resolved from Koin on every access rather than held, so they always come from the
     * graph currently running.
     */
    private val account get() = app.koin.get<AccountService>()
    private val preferences get() = app.koin.get<PreferencesInterface>()

    @After
    fun stop() = app.stop()

    /** The destination's fragment or its dialog, once the looper has run. */
    private fun screen(): Fragment {
        // Idling first lets pending navigation settle, so the current destination is the one just
        // reached.
        app.idle()
        return app.screen()
    }

    /**
     * T is inferred from the caller's expected type, and the !! fails the test when the screen's
     * view has no binding.
     */
    private fun <T : ViewDataBinding> binding(): T = DataBindingUtil.getBinding<T>(screen().requireView())!!

    private fun tabAccount(): AccountProfileBinding {
        // The tab is switched before reading, so the binding belongs to the account screen.
        app.tab(R.id.accountFragment)
        return binding()
    }

    /** A guest's way to the sign-in screen: the account tab's guest block, then sign in on the landing screen. */
    private fun toLogin(): FragmentLoginBinding {
        app.launch("")
        tabAccount().guestProfileButton.performClick()
        binding<FragmentLandingBinding>().signInButton.performClick()
        return binding()
    }

    /**
     * Robolectric removes each started intent as it is read, so polling inside until discards the
     * intents that do not match.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun text(v: TextView) = v.text.toString()

    @Test
    fun accountShowsTheProfileOpensItsPagesAndLogsOut() {
        app.launch()
        val screen = tabAccount()
        // Both the name and the avatar must be loaded before the layout is measured, because the
        // next check depends on the avatar's size.
        app.until { text(screen.titleText) == "Sam Rivera" && screen.profileImage.drawable != null }
        // The avatar keeps its size: every row down to log out is on the first screen.
        assertTrue(screen.sixthItemText.bottom <= screen.profileScrollView.height)
        assertEquals("Version 1.0.0", text(screen.versionText))
        // The fifth row opens the terms destination, whose texts are the privacy title and body in
        // order.
        screen.fifthItemText.performClick()
        app.until { app.nav.currentDestination?.id == R.id.termsFragment }
        assertEquals(listOf("Privacy", app.activity.getString(R.string.privacy_text)), app.texts())
        app.nav.popBackStack()
        // The binding is read again after popping back, since the account fragment's view may be a
        // new one.
        val again = binding<AccountProfileBinding>()
        again.twitterImage.performClick()
        app.until { started()?.data.toString() == app.activity.getString(R.string.twitterUrl) }
        // The chooser wraps the mail intent in EXTRA_INTENT, which carries a single contact
        // address.
        again.view.performClick()
        app.until { started()?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringArrayExtra(Intent.EXTRA_EMAIL)?.single() == app.activity.getString(R.string.contact_email) }
        // The sixth row logs out: the app returns to home and the access token becomes empty.
        again.sixthItemText.performClick()
        app.until { app.nav.currentDestination?.id == R.id.homeFragment }
        assertEquals("", account.accessToken)
        // A stale session: the guest block instead.
        app.launch("expired")
        // 0 is View.VISIBLE, so the guest block shows and the member's scroll view does not.
        assertTrue(tabAccount().let { s -> app.until { s.guestProfileLayout.visibility == 0 }; s.profileScrollView.visibility != 0 })
    }

    @Test
    fun profilePageShowsTheMembersNameEmailAndPhone() {
        app.launch()
        tabAccount().firstItemText.performClick()
        // The profile page lists name, e-mail and phone in that order.
        app.until { app.texts() == listOf("Sam Rivera", "sam@example.com", "5125550142") }
    }

    @Test
    fun inviteIsMadeOnTheServerSharedAndItsCodeCopied() {
        app.launch()
        // The invite takes its names from the profile the account screen has loaded.
        val screen = tabAccount()
        app.until { text(screen.titleText) == "Sam Rivera" }
        screen.thirdItemText.performClick()
        app.until { app.nav.currentDestination?.id == R.id.inviteFriendsFragment }
        val invite = binding<FragmentInviteFriendsBinding>()
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Nothing to copy before an invite is made.
        invite.copyCodeButton.performClick()
        app.idle()
        assertFalse(clipboard.hasPrimaryClip())
        // Sending creates the invite on the server and then shares a chooser whose text starts
        // with the loaded member name. The intent is captured inside until, because started()
        // consumes it.
        invite.sendInviteButton.performClick()
        var shared: Intent? = null
        app.until { started()?.also { shared = it } != null }
        assertTrue(shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Sam Rivera invites you"))
        invite.copyCodeButton.performClick()
        // After an invite exists, copying puts the member's code, SR7001, on the clipboard.
        app.until { clipboard.primaryClip?.getItemAt(0)?.text == "SR7001" }
    }

    @Test
    fun settingsStoreTheSwitchesAndOpenAppSettingsWhenNotificationsAreOff() {
        // With notifications turned off for the app, the notify button has to send the user to the
        // system's app settings.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        app.launch()
        tabAccount().secondItemText.performClick()
        app.until { app.nav.currentDestination?.id == R.id.settingsFragment }
        val settings = binding<NotificationSettingsBinding>()
        assertEquals("Opt out", text(settings.smsStatusText))
        // Opting in flips the status text, stores the permission and unchecks the opposite switch,
        // so the two switches stay exclusive.
        settings.optInSwitch.performClick()
        app.until { text(settings.smsStatusText) == "Opt in" }
        assertTrue(preferences.isAcceptedNotificationPermission && !settings.optOutSwitch.isChecked)
        settings.notifyButton.performClick()
        app.until { started()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        // The action button saves the choice and returns to the account tab. The stored
        // subscription is then read back from the server.
        settings.actionButton.performClick()
        app.until { app.nav.currentDestination?.id == R.id.accountFragment }
        assertEquals(true, pushSubscription())
    }

    /**
     * The profile use case runs directly and waits for success, and the subscription flag is read
     * from the returned profile.
     */
    private fun pushSubscription(): Boolean? {
        var status: Status<UserProfileUseCase.Response>? = null
        app.koin.get<UserProfileUseCase>().execute(UserProfileUseCase.UserProfileRequest()).subscribe { status = it }
        app.until { status is Status.OnSuccess }
        return (status as Status.OnSuccess).value.profile.pushSubscription
    }

    @Test
    fun pushOptInSubscribesWithTheTokenAndOpensAppSettingsWhenNotificationsAreOff() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        app.launch()
        // An order's confirmation opens it (CheckoutTest); here the dialog is opened by its destination.
        app.nav.navigate(R.id.enablePushNotificationsDialog)
        // With notifications off, enabling opens app settings, and the dialog then closes to home
        // with the subscription stored as true.
        binding<FragmentEnablePushNotificationsDialogBinding>().enableButton.performClick()
        app.until { started()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        app.until { app.nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(true, pushSubscription())
    }

    @Test
    fun signUpCreatesTheAccountAndPromptsForVerification() {
        app.launch("")
        tabAccount().guestProfileButton.performClick()
        binding<FragmentLandingBinding>().joinButton.performClick()
        binding<FragmentSignUpOptionsBinding>().emailButton.performClick()
        val form = binding<FragmentSignUpBinding>()
        // With the fields empty, the button starts disabled.
        assertFalse(form.signUpButton.isEnabled)
        // An address that has an account already: the server's refusal shows as the form's error.
        form.emailEditText.setText("sam@example.com")
        form.passwordEditText.setText("long enough")
        form.signUpButton.performClick()
        app.until { form.errorText.isShown && text(form.errorText) == app.activity.getString(R.string.error_sign_up) }
        // An address with nothing after the @ is rejected locally, and the error goes on the
        // e-mail field's layout.
        form.emailEditText.setText("sam@")
        form.signUpButton.performClick()
        app.until { form.emailLayout.error == app.activity.getString(R.string.error_email_invalid) }
        form.emailEditText.setText("new@example.com")
        // Once the error shows, each edit re-checks the address, so a valid one clears the error
        // without a click.
        app.until { form.emailLayout.error == null }
        form.signUpButton.performClick()
        // A successful sign-up shows the verification dialog.
        app.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Resend the verification mail, then on to home.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        app.until { app.nav.currentDestination?.id == R.id.homeFragment }
        // The new account stays unverified after the mail is resent.
        assertFalse(preferences.isVerified)
        // The session check runs again, as at launch.
        app.until { app.model<MainViewModel>().isLoggedIn().value == true }
    }

    @Test
    fun forgotPasswordChecksTheAddressAndSendsTheResetMail() {
        toLogin().forgotPasswordButton.performClick()
        val form = binding<FragmentForgotPasswordBinding>()
        // An empty submit and an unknown address give two different field errors. A known address
        // changes the title to the sent message and the button to "Sign in".
        form.submitButton.performClick()
        app.until { form.emailLayout.error == "Enter your e-mail address" }
        form.emailEditText.setText("nobody@example.com")
        form.submitButton.performClick()
        app.until { form.emailLayout.error == "No account has this e-mail address" }
        form.emailEditText.setText("sam@example.com")
        form.submitButton.performClick()
        app.until { text(form.titleText) == app.activity.getString(R.string.reset_mail_sent) }
        assertEquals("Sign in", text(form.submitButton))
    }

    @Test
    fun sessionIsLoggedInOrClearedWhenRefused() {
        app.launch()
        // A refused session sets logged-in to false and also empties both the stored token and the
        // user id.
        assertEquals(true, app.model<MainViewModel>().isLoggedIn().value)
        app.launch("expired")
        assertEquals(false, app.model<MainViewModel>().isLoggedIn().value)
        assertEquals("" to "", account.accessToken to account.userId)
    }

    @Test
    fun facebookSignInReachesTheProfileThroughTheSdkCallback() {
        toLogin()
        // The cast fails the test if the current screen is not LoginFragment.
        val login = screen() as LoginFragment
        // The SDK's own answer without a result is an error, shown as the screen's toast.
        login.onActivityResult(login.loginButton.requestCode, Activity.RESULT_OK, null)
        app.until { ShadowToast.getTextOfLatestToast() == "Unexpected call to LoginManager.onActivityResult" }
        // The session the external sign-in's service would give (it can't be reached here).
        account.saveToken("member-token-1")
        // The listener is invoked directly with a built token. The saved session then takes the
        // user to the account tab as logged in.
        FacebookProfileListener(login.viewModel).onSuccess(LoginResult(AccessToken("t", "0", "fb-1", null, null, null, null, Date(), null, null), setOf(), setOf()))
        app.until { app.nav.currentDestination?.id == R.id.accountFragment && app.model<MainViewModel>().isLoggedIn().value == true }
    }

    @Test
    fun versionTextOpensTheEnvironmentSwitcherAndLaterCallsGoToThePickedOne() {
        app.launch()
        tabAccount().versionText.performClick()
        // Each row child has its own item binding. Cutting the description at its last colon drops
        // the port, which comes from the server's start.
        val rows = (binding<BottomSheetEnvSwitcherBinding>().root as ViewGroup).children.map { DataBindingUtil.getBinding<ItemEnvironmentBinding>(it)!! }.toList()
        assertEquals(listOf("LOCAL http://127.0.0.1 true", "LOCALHOST http://localhost false"),
            rows.map { "${text(it.nameText)} ${text(it.descriptionText).substringBeforeLast(':')} ${it.selectedButton.isChecked}" })
        // Picking the second row closes the sheet back to account. The next call, made by
        // switching to home, reaches the server under the host name localhost.
        rows[1].root.performClick()
        app.until { app.nav.currentDestination?.id == R.id.accountFragment }
        app.tab(R.id.homeFragment)
        app.until { app.server.host?.startsWith("localhost:") == true }
    }

    @Test
    fun termsSheetStoresTheAcceptanceOnlyWhenConfirmed() {
        val login = toLogin()
        // Declining returns to login without storing anything, and only accepting sets the stored
        // acceptance.
        login.termsButton.performClick()
        binding<BottomSheetTermsAndConditonsBinding>().declineButton.performClick()
        app.until { app.nav.currentDestination?.id == R.id.loginFragment }
        assertFalse(preferences.isAcceptedTermsAndConditions)
        login.termsButton.performClick()
        binding<BottomSheetTermsAndConditonsBinding>().acceptButton.performClick()
        app.until { preferences.isAcceptedTermsAndConditions }
    }
}
