/*
 * Koin is started here on a plain Application, so FiestaApplication's own start does not run, and
 * the use cases and view models are resolved from it. Before each test, a member session is saved
 * and the config points at the local server. The outcome helpers subscribe to a use case's
 * Observable<Status> and wait, idling the main looper, until it leaves OnLoading. Tests then
 * assert on the OnSuccess value, or on the OnError failure's cause or HTTP code.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.jalroza.domain.models.OrderDetails.OrderStatus.COMPLETED
import com.jalroza.domain.models.PurchaseHistoryObject
import com.jalroza.domain.utils.Status
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.domain.utils.failures.Failure
import com.jalroza.domain.utils.preferences.PreferencesInterface
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The account and rewards use cases answer from the stand-in server, and the view models' rules
 * hold over them. Koin starts with the modules FiestaApplication lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {

    private val server = StandInServer()
    /**
     * The lazy start runs at first access, which is signIn, before any test body.
     */
    private val koin by lazy {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(mockedModule(), module, moshiModule(), loggingModule().value, networkModule().value,
                persistenceModule().value, gsonModule().value, configurationModule().value))
        }.koin
    }
    private val account by lazy { koin.get<AccountService>() }

    @Before
    fun signIn() {
        // The port is set before the session is saved, so every later call goes to this server.
        koin.get<ConfigHelperInterface>().serverPort = server.start()
        account.saveToken("member-token-1")
        account.saveUserId("7001")
    }

    @After
    fun stop() {
        stopKoin()
        // offersRunningToday stops the server itself, so a second stop must not fail the teardown.
        runCatching { server.stop() }
    }

    /**
     * The loop polls for up to 5 s, idling the main looper each round so main-thread posts are
     * delivered. The final assert fails the test on timeout.
     */
    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(check())
    }

    private fun <T> Observable<Status<T>>.outcome(): Status<T> {
        // last starts as OnLoading, so the wait ends at the first emission that is not loading.
        // The subscription is then disposed.
        var last: Status<T> = Status.OnLoading
        val subscription = subscribe { last = it }
        until { last !is Status.OnLoading }
        subscription.dispose()
        return last
    }

    /**
     * The cast throws if the outcome is an error, failing the test there.
     */
    private fun <T> Observable<Status<T>>.value() = (outcome() as Status.OnSuccess).value

    /**
     * The receiver is cast to Observable<Status<Any?>> so that outcome can be reused for any value
     * type.
     */
    private fun Observable<out Status<*>>.error() = ((this as Observable<Status<Any?>>).outcome() as Status.OnError).error

    @Test
    fun profileAndSession() {
        val profile = koin.get<UserProfileUseCase>()
        // The verified member gets the name Sam and the QR code SR7001.
        assertEquals("Sam" to "SR7001", profile.execute(UserProfileUseCase.UserProfileRequest()).value().profile.let { it.firstName to it.userAsQrCode })
        val signUp = koin.get<SignUpUseCase>()
        // Both failures are local validation causes, caught before any request.
        assertEquals(ValidationFailure.InvalidEmail, signUp.execute(SignUpUseCase.Request("sam@", "long enough")).error().cause)
        assertEquals(ValidationFailure.PasswordMinimumLength, signUp.execute(SignUpUseCase.Request("new@example.com", "short")).error().cause)
        // The taken address in upper case still gets 422, so the server compares addresses without
        // regard to case.
        assertEquals(422, signUp.execute(SignUpUseCase.Request("SAM@example.com", "long enough")).error().code)
        signUp.execute(SignUpUseCase.Request("new@example.com", "long enough")).value()
        // The new member's session: no QR code until the address is verified.
        assertEquals(false to null, profile.execute(UserProfileUseCase.UserProfileRequest()).value().profile.let { it.verifiedEmail to it.userAsQrCode })
        // This action succeeds for the new member's session, then answers 400 once the verified
        // member's token is saved back.
        koin.get<ActionUseCaseContract>().execute(ActionUseCaseContract.ActionRequest()).value()
        assertEquals("Sam", koin.get<EmailVerificationUseCase>().execute(EmailVerificationUseCase.Request("sam@example.com")).value().profile.firstName)
        account.saveToken("member-token-1")
        assertEquals(400, koin.get<ActionUseCaseContract>().execute(ActionUseCaseContract.ActionRequest()).error().code)
        account.saveToken("expired")
        // An expired token makes the profile call answer 401.
        assertEquals(401, profile.execute(UserProfileUseCase.UserProfileRequest()).error().code)
    }

    @Test
    fun loyaltyBalanceRedemptionsAndOrders() {
        val balance = { koin.get<BalanceService>().execute(BalanceService.BalanceRequest()).value().balance }
        // The member starts with 10.0 banked and 240 unbanked points.
        assertEquals(10.0 to 240, balance().let { it.bankedCurrency to it.unbankedPoints?.toInt() })
        val redeem = { amount: Double, latitude: Double -> koin.get<ActiveRedemptionUseCase>().execute(ActiveRedemptionUseCase.Request(amount, latitude, -97.745)) }
        // 50 exceeds the 10 banked, so the redemption is refused.
        assertEquals(400, redeem(50.0, 30.265).error().code)
        // Nearly 10 km from the nearest restaurant.
        assertEquals(400, redeem(4.0, 30.355).error().code)
        // Redeeming 4 near the restaurant leaves 10 - 4 = 6 banked and adds this code to the
        // active redemptions.
        val code = redeem(4.0, 30.265).value().activeRedemption.redemptionTrackingCode
        assertEquals(6.0 to listOf(code), balance().let { it.bankedCurrency to it.activeRedemptions!!.map { r -> r.redemptionTrackingCode } })
        assertEquals(listOf(COMPLETED, COMPLETED), koin.get<RedemptionService>().execute(RedemptionService.RedemptionRequest()).value().activeOrders.map { it.status })
        val promo = koin.get<PromoService>()
        // Only the signed-in user id 7001 is eligible, not 7002.
        assertEquals(true, promo.execute(PromoService.PromoRequest("7001", "member-token-1")).value().eligible)
        assertEquals(false, promo.execute(PromoService.PromoRequest("7002", "member-token-1")).value().eligible)
    }

    @Test
    fun offersRunningToday() {
        val offers = koin.get<OffersService>()
        assertEquals(listOf("http://127.0.0.1/offers/chips.png"), offers.execute(OffersService.OffersRequest()).value().offers.map { it.imageUrl })
        server.stop()
        // Once the server is stopped, the same call fails with NetworkConnection instead of an
        // HTTP code.
        assertEquals(Failure.NetworkConnection, offers.execute(OffersService.OffersRequest()).error().cause)
    }

    @Test
    fun signUpFieldChecks() {
        koin
        val vm = AccountViewModel()
        vm.email.value = "sam@"
        // Validation runs when a field loses focus, so changing the value alone sets no error.
        vm.onEmailFocusChanged(false)
        until { vm.emailError.value == ErrorType.INVALID_EMAIL }
        // While the error shows, each edit checks again.
        vm.email.value = "new@example.com"
        until { vm.emailError.value == ErrorType.NONE }
        vm.password.value = "short"
        vm.onPasswordFocusChanged(false)
        until { vm.passwordError.value == ErrorType.PASSWORD_MINIMUM_LENGTH }
        assertEquals(true, vm.allFieldsValid.value)
        // A taken address is a 422 of no field.
        vm.email.value = "sam@example.com"
        vm.password.value = "long enough"
        // The server refuses the taken address, which sets showError instead of any field error.
        vm.signUp()
        until { vm.showError.value == true }
        // A new, unverified member is asked to verify the address.
        vm.email.value = "new@example.com"
        vm.signUp()
        until { vm.dialogState.value != null }
        assertEquals(false, koin.get<PreferencesInterface>().isVerified)
    }

    @Test
    fun rewardsAndPointsFilters() {
        koin
        // Only the type and value vary, and every other field is fixed.
        fun item(type: String, value: String) = PurchaseHistoryObject("t", "d", type, value, "s", null, false, null)
        val history = listOf(item("RewardCredit", "5"), item("Checkin", "12"), item("Redemption", "Free Item"), item("Reward", "Free Item"),
            item("Redemption", "5"), item("RewardCredit", "Free Item"))
        val rewards = RewardsViewModel()
        rewards.loadPurchaseHistory(history)
        // Six entries give five rows: three RewardItems, then one row of view type 0, then a
        // Redemption. The Checkin and one Redemption are not shown as rewards.
        assertEquals(listOf(1, 1, 1, 0, 1), rewards.rewardItems.map { it.viewType })
        assertEquals(listOf("RewardCredit", "Reward", "RewardCredit", "Redemption"),
            rewards.rewardItems.filterIsInstance<RewardItem>().map { it.uiModel.eventType })
        val points = PointsHistoryViewModel()
        points.loadHistory(history)
        // The points history keeps just two entries, a RewardCredit followed by the Checkin.
        assertEquals(listOf("RewardCredit", "Checkin"), points.historyItems.map { (it as SelectedOptionItem).selectedOption!!.eventType })
    }

    @Test
    fun redeemNeedsAVerifiedMemberWithFiveDollars() {
        val preferences = koin.get<PreferencesInterface>()
        val vm = RewardsViewModel()
        // Each check reads the three events and resets them to null, so no event carries over into
        // the next check.
        fun check(dollars: String, verified: Boolean): List<Any?> {
            preferences.isVerified = verified
            vm.setRewardsAmount(dollars, "00")
            vm.updateCanRedeem()
            vm.checkRedeemable()
            shadowOf(Looper.getMainLooper()).idle()
            return listOf(vm.redeemEvent, vm.notEligibleEvent, vm.unverifiedEvent).map { it.value.also { _ -> it.value = null } }
        }
        // Five dollars for a verified member allows redeeming, while four falls short and fires
        // notEligible.
        assertEquals(listOf(true, null, null), check("5", true))
        assertEquals(listOf(null, Unit, null), check("4", true))
        assertEquals(listOf(null, Unit, null), check("", true))
        // Twelve dollars is enough, but an unverified member gets the unverified event instead.
        assertEquals(listOf(null, null, Unit), check("12", false))
    }
}
