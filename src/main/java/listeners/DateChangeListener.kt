/*
 * Callback through which date pickers report the date they were set to.
 */
package listeners

import java.util.Date

/** Told the date a picker (a date range, a date-time dialog) was set to. */
interface DateChangeListener {
    fun onDateChanged(date: Date)
}
