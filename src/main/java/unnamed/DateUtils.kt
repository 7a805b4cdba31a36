package unnamed

import java.time.LocalDateTime

object DateUtils {

    /**
     * Placed within the last hour: the home screen still lists such a completed order.
     */
    fun isRecent(time: LocalDateTime): Boolean = !time.isBefore(LocalDateTime.now().minusHours(1))
}
