/*
 * RecyclerView adapter that always shows seven weekday rows, Monday first, each filled from the
 * matching entry in hours or from a placeholder when none matches. The one scheduleType picks
 * which row binding and holder class every row uses. onCreateViewHolder builds holders by that
 * type, and onBindViewHolder works out the weekday from the position and passes the chosen Hours
 * to the holder's bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jalroza.domain.models.Hours
import com.jalroza.domain.models.ScheduleType
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class HoursAdapter(var hours: List<Hours>?, var scheduleType: ScheduleType) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Row holder for the BUSINESS schedule; the other two holders bind the same two variables into
     * their own layouts.
     */
    inner class BusinessHoursViewHolder(val binding: RowPickupHoursBinding) : ViewHolder(binding.root) {
        fun bind(businessHours: Hours) {
            binding.hours = businessHours
            binding.isToday = businessHours.isToday
            // Applies the new values at once, so a recycled row does not keep showing the previous
            // day's data until the next frame.
            binding.executePendingBindings()
        }
    }

    inner class DispatchHoursViewHolder(val binding: RowDeliveryHoursBinding) : ViewHolder(binding.root) {
        fun bind(dispatchHours: Hours) {
            binding.hours = dispatchHours
            binding.isToday = dispatchHours.isToday
            binding.executePendingBindings()
        }
    }

    inner class CurbsideHoursViewHolder(val binding: RowCurbsideHoursBinding) : ViewHolder(binding.root) {
        fun bind(curbsideHours: Hours) {
            binding.hours = curbsideHours
            binding.isToday = curbsideHours.isToday
            binding.executePendingBindings()
        }
    }

    /**
     * Fixed at seven whatever the size of hours, since positions 0 to 6 map one-to-one onto
     * weekdays.
     */
    override fun getItemCount(): Int = 7

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored; every row follows scheduleType, so any other ScheduleType value
        // throws when the first row is created.
        return if (scheduleType == ScheduleType.BUSINESS) {
            val binding = RowPickupHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BusinessHoursViewHolder(binding)
        } else if (scheduleType == ScheduleType.DISPATCH) {
            val binding = RowDeliveryHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DispatchHoursViewHolder(binding)
        }
        else if (scheduleType  == ScheduleType.CURBSIDEPICKUP) {
            val binding = RowCurbsideHoursBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CurbsideHoursViewHolder(binding)
        }
        else {
            throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // DayOfWeek.of is 1-based with Monday as 1, so position 0 becomes MONDAY and position 6
        // becomes SUNDAY; without the +1, position 0 would throw.
        val day = DayOfWeek.of(position +1)
        // The first matching entry wins and later duplicates are ignored. A null list or a missing
        // day yields a placeholder built from the short US-English day name, two nulls and true;
        // for example, position 2 gives "Wed".
        val businessHours = hours?.firstOrNull { it.isSameDayAs(day) } ?: Hours(day.getDisplayName(TextStyle.SHORT, Locale.US), null, null, true)
        // The holder's class always matches the branch taken in onCreateViewHolder for the current
        // scheduleType.
        if (holder is BusinessHoursViewHolder) {
            holder.bind(businessHours)
        } else if (holder is DispatchHoursViewHolder) {
            holder.bind(businessHours)
        } else if (holder is CurbsideHoursViewHolder) {
            holder.bind(businessHours)
        } else {
            throw IllegalArgumentException()
        }
    }
}
