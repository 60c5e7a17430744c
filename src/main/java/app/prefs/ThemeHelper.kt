/*
 * Applies the day or night mode to every AppCompat activity through AppCompatDelegate's
 * process-wide default.
 */
package app.prefs

import androidx.appcompat.app.AppCompatDelegate

/**
 * Day or night theme for the whole app.
 */
class ThemeHelper {
    companion object {
        /** 1 turns the night theme on, any other mode the day theme. */
        fun applyTheme(mode: Int) {
            AppCompatDelegate.setDefaultNightMode(
                if (mode == 1) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
