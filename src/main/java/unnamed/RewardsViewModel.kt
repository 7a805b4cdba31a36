/*
 * Holds rewards screen state for data binding: balance strings, a redeem flag and a list of reward
 * rows built from purchase history. loadPurchaseHistory rebuilds the rows and historyEmpty.
 * setRewardsAmount stores the balance, and updateCanRedeem must run after it, because canRedeem is
 * never recomputed on its own. checkRedeemable reads that flag and the verified preference, then
 * sends exactly one of three events.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalroza.domain.models.HeaderRewards
import com.jalroza.domain.models.PurchaseHistoryObject
import com.jalroza.domain.utils.preferences.PreferencesInterface
import org.koin.core.inject

class RewardsViewModel : BaseViewModel() {
    val preferences: PreferencesInterface by inject()

    val canRedeem = ObservableBoolean()

    val rewardsDollars = ObservableField("")
    val rewardsCents = ObservableField("")

    val historyEmpty = ObservableBoolean()

    val rewardItems = ObservableArrayList<BaseListItem>()

    val notEligibleEvent = EventChannel<Unit>()
    val redeemEvent = EventChannel<Boolean>()
    val unverifiedEvent = EventChannel<Unit>()

    /**
     * Builds earned rows first. If any Redemption exists, it then adds a past-activities header
     * and the redemptions whose eventValue lacks "Item". For example, [Reward, Redemption "5 off",
     * Redemption "Free Item"] gives the Reward row, the header, then the "5 off" row.
     */
    fun loadPurchaseHistory(purchaseHistoryObjectList: List<PurchaseHistoryObject>) {
        rewardItems.clear()
        var hasRedemption = false
        for (historyObject in purchaseHistoryObjectList) {
            if (historyObject.eventType == "Redemption")
                hasRedemption = true
            if (historyObject.eventType == "RewardCredit" || historyObject.eventType == "Reward") {
                rewardItems.add(RewardItem().apply {
                    setUiModel(RewardUiModel(historyObject))
                })
            }
        }
        if (hasRedemption) {
            rewardItems.add(HeaderRewardsItem().apply {
                headerRewards = HeaderRewards(RewardHeaderType.PAST_ACTIVITIES.text)
            })
            for (historyObject in purchaseHistoryObjectList) {
                if (historyObject.eventType == "Redemption" && !historyObject.eventValue.contains("Item")) {
                    rewardItems.add(RewardItem().apply {
                        setUiModel(RewardUiModel(historyObject))
                    })
                }
            }
        }
        // The header counts as an item, so a history whose only redemptions contain "Item" still
        // reads as not empty.
        updateHistoryEmpty()
    }

    /**
     * Checks if the account is verified, and if the points are above the minimum
     * for redemption, then sends the matching event.
     */
    fun checkRedeemable() {
        // Verification is checked first, so an unverified account gets unverifiedEvent even with
        // enough points.
        if (preferences.isVerified) {
            if (canRedeem.get()) {
                EventSender.send(redeemEvent, true)
            } else {
                EventSender.send(notEligibleEvent)
            }
        } else {
            EventSender.send(unverifiedEvent)
        }
    }

    /**
     * Updates the ability to redeem from the current rewards dollars.
     */
    fun updateCanRedeem() {
        // Elvis binds tighter than >=, so this is (dollars ?: 0) >= 5: "12" gives true, "4" or
        // null gives false. A value that is not digits throws NumberFormatException.
        canRedeem.set(rewardsDollars.get()?.toInt() ?: 0 >= 5)
    }

    fun setRewardsAmount(rewardsDollars: String, rewardsCents: String) {
        // Empty dollars are stored as "0" so that toInt() in updateCanRedeem has a number to
        // parse.
        this.rewardsDollars.set(if(rewardsDollars.isEmpty()) "0" else rewardsDollars)
        this.rewardsCents.set(rewardsCents)
    }

    fun updateHistoryEmpty() = historyEmpty.set(rewardItems.isEmpty())

    data class RewardUiModel(val title: String,
                             val dollarsAmount: String,
                             var date: String,
                             val isRewardsEarned: Boolean,
                             var expirationDate: String?,
                             var eventType: String?){
         // isRewardsEarned uses the same two event types that loadPurchaseHistory adds as earned
         // rows.
         constructor(reward: PurchaseHistoryObject): this(
             title = reward.title,
             dollarsAmount = reward.getFormattedValue(),
             date = reward.getFormattedDate(),
             isRewardsEarned = reward.eventType == "RewardCredit" || reward.eventType == "Reward",
             expirationDate = reward.expirationDate,
             eventType = reward.eventType)
     }
}
