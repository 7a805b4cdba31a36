package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.beanstalkdata.tacocabanaordering.R
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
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

    private val server = StandInServer()
    private val koin get() = GlobalContext.get().koin
    private val account get() = koin.get<AccountService>()
    private val preferences get() = koin.get<PreferencesInterface>()
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        koin.get<ConfigHelperInterface>().serverPort = server.start()
    }

    @After
    fun stop() {
        stopKoin()
        runCatching { server.stop() }
    }

    private fun launch(token: String = "member-token-1") {
        account.saveToken(token)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { activity.viewModels().isLoggedIn().value != null }
    }

    private fun MainActivity.viewModels() = androidx.lifecycle.ViewModelProvider(this).get(MainViewModel::class.java)

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        var done = check()
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            done = check()
        }
        assertTrue(done)
    }

    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The destination's fragment or its dialog, not the image loader's helper fragment. */
    private fun screen(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .last { it.tag?.startsWith("com.bumptech") != true }
    }

    private fun <T : ViewDataBinding> binding(): T = DataBindingUtil.getBinding<T>(screen().requireView())!!

    private fun tabAccount(): AccountProfileBinding {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.accountFragment
        return binding()
    }

    /** A guest's way to the sign-in screen: the account tab's guest block, then sign in on the landing screen. */
    private fun toLogin(): FragmentLoginBinding {
        launch("")
        tabAccount().guestProfileButton.performClick()
        binding<FragmentLandingBinding>().signInButton.performClick()
        return binding()
    }

    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun text(v: TextView) = v.text.toString()

    @Test
    fun accountShowsTheProfileOpensItsPagesAndLogsOut() {
        launch()
        val screen = tabAccount()
        until { text(screen.titleText) == "Sam Rivera" }
        screen.fifthItemText.performClick()
        until { nav.currentDestination?.id == R.id.termsFragment }
        assertEquals("privacy", (screen() as TermsFragment).pageType)
        nav.popBackStack()
        val again = binding<AccountProfileBinding>()
        again.twitterImage.performClick()
        until { started()?.data.toString() == activity.getString(R.string.twitterUrl) }
        again.view.performClick()
        until { started()?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringArrayExtra(Intent.EXTRA_EMAIL)?.single() == activity.getString(R.string.contact_email) }
        again.sixthItemText.performClick()
        until { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals("", account.accessToken)
        // A stale session: the guest block instead.
        launch("expired")
        assertTrue(tabAccount().let { s -> until { s.guestProfileLayout.visibility == 0 }; s.profileScrollView.visibility != 0 })
    }

    @Test
    fun inviteIsMadeOnTheServerSharedAndItsCodeCopied() {
        launch()
        tabAccount().thirdItemText.performClick()
        until { nav.currentDestination?.id == R.id.inviteFriendsFragment }
        val invite = binding<FragmentInviteFriendsBinding>()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Nothing to copy before an invite is made.
        invite.copyCodeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(clipboard.hasPrimaryClip())
        invite.sendInviteButton.performClick()
        var shared: Intent? = null
        until { started()?.also { shared = it } != null }
        assertTrue(shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Sam Rivera invites you"))
        invite.copyCodeButton.performClick()
        until { clipboard.primaryClip?.getItemAt(0)?.text == "SR7001" }
    }

    @Test
    fun settingsStoreTheSwitchesAndOpenAppSettingsWhenNotificationsAreOff() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        launch()
        tabAccount().secondItemText.performClick()
        until { nav.currentDestination?.id == R.id.settingsFragment }
        val settings = binding<NotificationSettingsBinding>()
        assertEquals("Opt out", text(settings.smsStatusText))
        settings.optInSwitch.performClick()
        until { text(settings.smsStatusText) == "Opt in" }
        assertTrue(preferences.isAcceptedNotificationPermission && !settings.optOutSwitch.isChecked)
        settings.notifyButton.performClick()
        until { started()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        settings.actionButton.performClick()
        until { nav.currentDestination?.id == R.id.accountFragment }
        assertEquals(true, pushSubscription())
    }

    private fun pushSubscription(): Boolean? {
        var status: Status<UserProfileUseCase.Response>? = null
        koin.get<UserProfileUseCase>().execute(UserProfileUseCase.UserProfileRequest()).subscribe { status = it }
        until { status is Status.OnSuccess }
        return (status as Status.OnSuccess).value.profile.pushSubscription
    }

    @Test
    fun pushOptInSubscribesWithTheTokenAndOpensAppSettingsWhenNotificationsAreOff() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        launch()
        // An order's confirmation opens it (CheckoutTest); here the dialog is opened by its destination.
        nav.navigate(R.id.enablePushNotificationsDialog)
        binding<FragmentEnablePushNotificationsDialogBinding>().enableButton.performClick()
        until { started()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        until { nav.currentDestination?.id == R.id.homeFragment }
        assertEquals(true, pushSubscription())
    }

    @Test
    fun signUpCreatesTheAccountAndPromptsForVerification() {
        launch("")
        tabAccount().guestProfileButton.performClick()
        binding<FragmentLandingBinding>().joinButton.performClick()
        binding<FragmentSignUpOptionsBinding>().emailButton.performClick()
        val form = binding<FragmentSignUpBinding>()
        assertFalse(form.signUpButton.isEnabled)
        form.emailEditText.setText("sam@")
        form.passwordEditText.setText("long enough")
        form.signUpButton.performClick()
        until { form.emailLayout.error == activity.getString(R.string.error_email_invalid) }
        form.emailEditText.setText("new@example.com")
        until { form.emailLayout.error == null }
        form.signUpButton.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Resend the verification mail, then on to home.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        until { nav.currentDestination?.id == R.id.homeFragment }
        assertFalse(preferences.isVerified)
    }

    @Test
    fun forgotPasswordChecksTheAddressAndSendsTheResetMail() {
        toLogin().forgotPasswordButton.performClick()
        val form = binding<FragmentForgotPasswordBinding>()
        form.submitButton.performClick()
        until { form.emailLayout.error == "Enter your e-mail address" }
        form.emailEditText.setText("nobody@example.com")
        form.submitButton.performClick()
        until { form.emailLayout.error == "No account has this e-mail address" }
        form.emailEditText.setText("sam@example.com")
        form.submitButton.performClick()
        until { text(form.titleText) == activity.getString(R.string.reset_mail_sent) }
        assertEquals("Sign in", text(form.submitButton))
    }

    @Test
    fun sessionIsLoggedInOrClearedWhenRefused() {
        launch()
        assertEquals(true, activity.viewModels().isLoggedIn().value)
        launch("expired")
        assertEquals(false, activity.viewModels().isLoggedIn().value)
        assertEquals("" to "", account.accessToken to account.userId)
    }

    @Test
    fun facebookSignInReachesTheProfileThroughTheSdkCallback() {
        toLogin()
        val login = screen() as LoginFragment
        // The SDK's own answer without a result is an error, shown as the screen's toast.
        login.onActivityResult(login.loginButton.requestCode, Activity.RESULT_OK, null)
        until { ShadowToast.getTextOfLatestToast() == "Unexpected call to LoginManager.onActivityResult" }
        // The session the external sign-in's service would give (it can't be reached here).
        account.saveToken("member-token-1")
        FacebookProfileListener(login.viewModel).onSuccess(LoginResult(AccessToken("t", "0", "fb-1", null, null, null, null, Date(), null, null), setOf(), setOf()))
        until { nav.currentDestination?.id == R.id.accountFragment }
    }

    @Test
    fun termsSheetStoresTheAcceptanceOnlyWhenConfirmed() {
        val login = toLogin()
        login.termsButton.performClick()
        binding<BottomSheetTermsAndConditonsBinding>().declineButton.performClick()
        until { nav.currentDestination?.id == R.id.loginFragment }
        assertFalse(preferences.isAcceptedTermsAndConditions)
        login.termsButton.performClick()
        binding<BottomSheetTermsAndConditonsBinding>().acceptButton.performClick()
        until { preferences.isAcceptedTermsAndConditions }
    }
}
