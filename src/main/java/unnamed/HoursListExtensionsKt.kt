/*
 * Binding helper that fills a RecyclerView with Hours rows for a given ScheduleType. On the first
 * call it installs a LinearLayoutManager and, when the list is non-null, a new HoursAdapter. Later
 * calls update an existing HoursAdapter in place, keeping its hours if the list is null, and then
 * refresh it.
 */
@file:JvmName("HoursListExtensionsKt")

package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalroza.domain.models.Hours
import com.jalroza.domain.models.ScheduleType

fun RecyclerView.setHoursList(list: List<Hours>?, scheduleType: ScheduleType) {
    adapter.let {
        if (it == null) {
            layoutManager = LinearLayoutManager(context)
            adapter = list?.let { items -> HoursAdapter(items, scheduleType) }
        } else {
            (adapter as? HoursAdapter)?.let { hoursAdapter ->
                list?.let { hoursList ->
                    hoursAdapter.hours = hoursList
                }
                hoursAdapter.scheduleType = scheduleType
                hoursAdapter.notifyDataSetChanged()
            }

        }
    }
}
