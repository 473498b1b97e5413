package app.widget.manager

import java.util.Calendar

/** Dates that the widgets show. */
object AdSource {

    /** The start of each day of the current week, first day of the week first, in milliseconds. */
    val allDateOfWeek: List<Long>
        get() {
            val day = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return (0 until 7).map { i -> (day.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, i) }.timeInMillis }
        }
}
