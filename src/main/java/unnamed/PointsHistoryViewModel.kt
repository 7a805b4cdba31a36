/*
 * Turns a purchase history list into bindable rows and holds the total points text. loadHistory
 * rebuilds historyItems from scratch and keeps only check-ins and some reward credits.
 * updateEmptyState then publishes whether anything was kept, both through the emptyState flag and
 * the emptyVisibility channel. setTotalPoints works on its own, apart from loading.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalroza.domain.models.PurchaseHistoryObject

class PointsHistoryViewModel : BaseViewModel() {
    /**
     * One display row per kept history entry; date, expirationDate and eventType are mutable after
     * creation.
     */
    data class PointUiModel(val title:String,
                            val dollarsAmount:String,
                            var date:String,
                            val isPointsEarned:Boolean,
                            var expirationDate:String?,
                            val description:String,
                            val pendingRefresh:Boolean,
                            var eventType:String?){
        /**
         * Value and date come preformatted from the history object; isPointsEarned is true exactly
         * when eventType is "Checkin".
         */
        constructor(point: PurchaseHistoryObject) : this(point.title,
                point.getFormattedValue(true),
                point.getFormattedDate(),
                point.eventType == "Checkin",
                point.expirationDate,
                point.description,
                point.pendingRefresh,
                point.eventType)
    }

    val totalPoints = ObservableField("")
    val historyItems = ObservableArrayList<ListItem>()
    val emptyState = ObservableBoolean()
    val backEvent = EventChannel<Unit>()
    val emptyVisibility = EventChannel<Boolean>()

    fun loadHistory(purchaseHistoryObjectList:List<PurchaseHistoryObject>){
        historyItems.clear()
        for(point in purchaseHistoryObjectList){
            if(point.eventType == "Checkin"){ //point earned
                historyItems.add(
                    SelectedOptionItem().apply {
                        selectedOption = PointUiModel(point)
                    }
                )
            }
            // A reward credit is kept only if its eventValue lacks "Item" and its subValue is set,
            // so an eventValue of "Free Item" is dropped. Entries of any other event type are
            // skipped.
            if(point.eventType == "RewardCredit" && point.eventValue.contains("Item").not() && point.subValue != null){
                historyItems.add(
                    SelectedOptionItem().apply {
                        selectedOption = PointUiModel(point)
                    }
                )
            }
        }
        // Runs after filtering, so a non-empty input whose entries were all filtered out still
        // reports empty.
        updateEmptyState()
    }

    fun emitBackEvent() {
        EventSender.send(backEvent)
    }

    private fun updateEmptyState() {
        emptyState.set(historyItems.isEmpty())
        // Sends the value just set, so the channel and the flag agree.
        EventSender.send(emptyVisibility, emptyState.get())
    }

    fun setTotalPoints(totalPoints: String){
        this.totalPoints.set(totalPoints)
    }
}
