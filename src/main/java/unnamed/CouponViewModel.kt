/*
 * Backs the redeemable view: three mutually exclusive options and fields the layout binds to, plus
 * OrderingApi calls that apply or remove a coupon or loyalty reward on the basket in basketId.
 * appliedRewardId is shared by applying and removing, and tells removal which kind is on the
 * basket. Both paths report server messages through setError and hand each changed basket to
 * onBasket.
 */
package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.data.api.models.ordering.requests.ApplyCoupontoBasketRequest
import com.jalroza.data.api.models.ordering.requests.ApplyRewardsToBasketRequest
import com.jalroza.data.api.models.ordering.responses.BasketResponse
import com.jalroza.domain.models.Basket
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import org.json.JSONObject
import org.koin.core.inject
import retrofit2.HttpException

/**
 * The redeemable view's choice for the basket: the member's points, a qualifying reward or a coupon
 * code (one at a time; a guest, with no member id, has the code alone), applied to the basket on
 * the server and taken off again; each changed basket goes to onBasket.
 */
class CouponViewModel : BaseViewModel() {

    interface ButtonActions {
        fun onApplyButtonClick()
        fun onPointShardClick()
    }

    private val api: OrderingApi by inject()
    private val accountService: AccountService by inject()
    private val balanceService: BalanceService by inject()

    var basketId: String? = null
    var onBasket: ((Basket) -> Unit)? = null

    /**
     * Read once when the model is built: a signed-in member (non-empty userId) sees points and
     * options, and a later sign-in does not change them.
     */
    val pointsVisible = ObservableBoolean(accountService.userId.isNotEmpty())
    val optionsVisible = ObservableBoolean(accountService.userId.isNotEmpty())
    val pointChecked = ObservableBoolean()
    val applyChecked = ObservableBoolean()
    val codeChecked = ObservableBoolean()
    val pointEnabled = ObservableBoolean(true)
    val applyEnabled = ObservableBoolean(true)
    val codeEnabled = ObservableBoolean(true)
    val points = ObservableDouble()
    val minimumText = ObservableField("")
    val couponCode = ObservableField("")
    val couponError = ObservableField<String>()
    val errorEnabled = ObservableBoolean()
    val couponApplied = ObservableBoolean()

    // The reward applied to the basket, taken off by its id
    private var appliedRewardId: Long? = null

    /**
     * onApplyButtonClick takes off whatever is applied, while onPointShardClick applies the
     * checked option.
     */
    val buttonActions = object : ButtonActions {
        override fun onApplyButtonClick() = removeApplied()
        override fun onPointShardClick() = applyChoice()
    }

    init {
        // Checking one option clears the other two.
        val options = listOf(pointChecked, applyChecked, codeChecked)
        options.forEach { option ->
            option.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Clearing the others fires their callbacks too, but those see false and do
                    // nothing, so the changes stop after one round.
                    if (option.get()) options.filter { it !== option }.forEach { it.set(false) }
                }
            })
        }
        // Fetched once at creation; a missing unbanked balance shows as 0.0, and a failure shows
        // no dialog.
        balanceService.execute(BalanceService.BalanceRequest()).subscribeHandlingErrors(showErrorDialog = false) {
            points.set(it.balance.unbankedPoints?.toDouble() ?: 0.0)
        }
    }

    fun onMaximSaveClick() = applyChecked.set(true)

    fun onCouponImageClick() = applyChecked.set(true)

    private fun applyChoice() {
        // Until basketId is set, the tap is ignored.
        val id = basketId ?: return
        setError(null)
        when {
            codeChecked.get() -> {
                val code = couponCode.get()?.trim().orEmpty()
                // A blank code such as "  " trims to empty, so the prompt shows and the server is
                // not called.
                if (code.isEmpty()) return setError(getKoin().get<Context>().getString(R.string.enter_coupon_code))
                api.applyCoupon(id, ApplyCoupontoBasketRequest(code)).bodyOrHttpError().applied()
            }
            // Both points and reward apply the first qualifying reward; an empty list makes
            // first() throw inside concatMap, so the failure reaches the error handler.
            pointChecked.get() || applyChecked.get() ->
                api.getQualifyingRewards(id, accountService.accessToken, accountService.userId.toLong()).bodyOrHttpError()
                    .concatMap { rewards ->
                        val reward = rewards!!.rewards.first()
                        // Recorded before applying so that removeApplied sends a reward removal;
                        // applied() forgets it again if the apply fails.
                        appliedRewardId = reward.id
                        api.applyRewardsByRef(id, ApplyRewardsToBasketRequest(accountService.userId.toLong(), listOf(reward.reference))).bodyOrHttpError()
                    }.applied()
        }
    }

    private fun removeApplied() {
        val id = basketId ?: return
        // A stored reward id means a reward is on the basket; otherwise the coupon is removed.
        val rewardId = appliedRewardId
        (if (rewardId != null) api.removeLoyaltyReward(id, rewardId) else api.removeCoupon(id)).bodyOrHttpError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                appliedRewardId = null
                couponApplied.set(false)
                onBasket?.invoke(it!!.toBasket())
            }, { setError(it.serverMessage()) })
            .let { addSubscription(it) }
    }

    /**
     * The shared ending of both apply paths: results are handled on the main thread, and the
     * subscription is kept by addSubscription.
     */
    private fun io.reactivex.Observable<BasketResponse?>.applied() = addSubscription(
        observeOn(AndroidSchedulers.mainThread()).subscribe({
            couponApplied.set(true)
            onBasket?.invoke(it!!.toBasket())
        }, {
            appliedRewardId = null
            setError(it.serverMessage())
        })
    )

    /**
     * A null message hides the error; any other text, even empty text, shows it.
     */
    private fun setError(message: String?) {
        couponError.set(message)
        errorEnabled.set(message != null)
    }

    /**
     * For an HTTP error with a JSON body, this is its "message" value, which is empty text when
     * the key is absent; for other bodies or errors, it is the throwable's own message.
     */
    private fun Throwable.serverMessage(): String? =
        (this as? HttpException)?.response()?.errorBody()?.string()
            ?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() } ?: message
}
