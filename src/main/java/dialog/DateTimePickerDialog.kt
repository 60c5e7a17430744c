/*
 * Chains the platform date and time pickers: the builder collects the options, show opens the date
 * dialog, and that dialog's callback either opens the time dialog or reports at once. One Calendar
 * carries the picked fields across both dialogs, and tell clamps the result to the maximum before
 * calling the listener.
 */
package dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import listeners.DateChangeListener
import java.util.Calendar
import java.util.Date

/**
 * Picks a date and then a time of day (display mode 2; any other mode picks the date alone),
 * starting from the default date and never past the maximum; the listener gets the moment picked.
 */
class DateTimePickerDialog private constructor(private val builder: Builder) {

    /**
     * Defaults are now as the start, date-then-time mode, a 12-hour clock, no maximum and a main
     * colour of 0, which leaves the button colours alone.
     */
    class Builder(internal val context: Context) {
        internal var listener: DateChangeListener? = null
        internal var defaultDate: Date = Date()
        internal var displayMode = 2
        internal var is24Hour = false
        internal var maxDate: Date? = null
        internal var mainColor = 0

        fun setListener(listener: DateChangeListener?) = apply { this.listener = listener }
        fun setDefaultDate(date: Date) = apply { defaultDate = date }
        fun setDisplayMode(mode: Int) = apply { displayMode = mode }
        fun set24HourFormat(is24Hour: Boolean) = apply { this.is24Hour = is24Hour }
        fun setMaxDate(date: Date) = apply { maxDate = date }
        fun setMainColor(color: Int) = apply { mainColor = color }
        fun build() = DateTimePickerDialog(this)
    }

    fun show() {
        // Seconds and milliseconds of the default date stay in the result, since only year, month,
        // day, hour and minute are ever set.
        val picked = Calendar.getInstance().apply { time = builder.defaultDate }
        val dateDialog = DatePickerDialog(builder.context, { _, year, month, day ->
            picked.set(year, month, day)
            if (builder.displayMode == 2) {
                // The time dialog starts from the default date's hour and minute, because picked
                // keeps them after the date is set.
                val timeDialog = TimePickerDialog(builder.context, { _, hour, minute ->
                    picked.set(Calendar.HOUR_OF_DAY, hour)
                    picked.set(Calendar.MINUTE, minute)
                    tell(picked)
                }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), builder.is24Hour)
                timeDialog.show()
                colourButtons(timeDialog)
            } else {
                tell(picked)
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
        // The maximum limits only the days offered; the time picker has no limit, which is why
        // tell clamps.
        builder.maxDate?.let { dateDialog.datePicker.maxDate = it.time }
        dateDialog.show()
        // Dialog buttons exist only once the dialog is shown, so colouring has to follow show.
        colourButtons(dateDialog)
    }

    /** A moment past the maximum becomes the maximum. */
    private fun tell(picked: Calendar) {
        val max = builder.maxDate
        // Example: with a maximum of today 14:00, picking today 18:30 reports today 14:00.
        builder.listener?.onDateChanged(if (max != null && picked.time.after(max)) max else picked.time)
    }

    private fun colourButtons(dialog: android.app.AlertDialog) {
        if (builder.mainColor == 0) return
        for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
            dialog.getButton(button)?.setTextColor(builder.mainColor)
        }
    }
}
