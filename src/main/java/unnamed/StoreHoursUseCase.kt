/*
 * Fetches a restaurant's calendars for a date range and expands each into one Hours entry per day.
 * Calendar types are matched to ScheduleType names ignoring case, and calendars of any other type
 * are dropped. For each day, the first range with the same short weekday name gives the open
 * hours. A day with no such range becomes a closed entry.
 */
package unnamed

import com.jalroza.domain.models.Hours
import com.jalroza.domain.models.ScheduleType
import com.jalroza.domain.utils.Status
import io.reactivex.Observable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * A store's hours from startDate to endDate (both "yyyyMMdd"), one schedule a kind of service;
 * a day without hours is there, closed.
 */
interface StoreHoursUseCase {

    data class StoreHoursRequest(val restaurantId: Int, val startDate: String, val endDate: String)

    data class StoreHoursResponse(val schedules: List<Schedule>)

    data class Schedule(val type: ScheduleType, val hours: List<Hours>?)

    fun getStoreHours(request: StoreHoursRequest): Observable<Status<StoreHoursResponse>>
}

class StoreHoursUseCaseImpl : StoreHoursUseCase, KoinComponent {

    private val api: OrderingApi by inject()

    override fun getStoreHours(request: StoreHoursUseCase.StoreHoursRequest): Observable<Status<StoreHoursUseCase.StoreHoursResponse>> {
        // Both dates are parsed as yyyyMMdd before the request, so a malformed date throws
        // DateTimeParseException from this call instead of becoming an error status.
        val days = DateTimeFormatter.BASIC_ISO_DATE.let { LocalDate.parse(request.startDate, it)..LocalDate.parse(request.endDate, it) }
        // Days run from start to end inclusive, so a three-day range gives each schedule three
        // entries, and an end before the start gives an empty list.
        return api.getCalendars(request.restaurantId, request.startDate, request.endDate).bodyOrFail().convertToUseCaseResponse { answer ->
            StoreHoursUseCase.StoreHoursResponse(answer.calendar.mapNotNull { calendar ->
                ScheduleType.values().firstOrNull { it.name.equals(calendar.type, ignoreCase = true) }?.let { type ->
                    StoreHoursUseCase.Schedule(type, generateSequence(days.start) { it.plusDays(1) }.takeWhile { it <= days.endInclusive }.map { day ->
                        val weekday = day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)
                        // Locale.US pins weekday names to forms like "Mon", matched to the range's
                        // weekday exactly, case included. A range for Monday applies to every
                        // Monday in the span, and only the first of two such ranges counts.
                        calendar.ranges.firstOrNull { it.weekday == weekday }?.let { Hours(weekday, it.start, it.end, false) }
                            ?: Hours(weekday, null, null, true)
                    }.toList())
                }
            })
        }
    }
}
