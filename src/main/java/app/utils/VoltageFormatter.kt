/*
 * Rounds a numeric reading to one decimal, with a dot and a volt suffix; any other text is
 * returned untouched.
 */
package app.utils

import java.util.Locale

/** A voltage reading for display: "12.64" gives "12.6 V"; a reading that is no number stays as it is. */
object VoltageFormatter {
    fun format(voltage: String): String {
        val volts = voltage.trim().toDoubleOrNull() ?: return voltage
        return String.format(Locale.ENGLISH, "%.1f V", volts)
    }
}
