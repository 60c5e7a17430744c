/*
 * Stores the language first, then makes it the JVM's default locale and writes it into the
 * resources' configuration. Strings loaded afterwards from that context's resources use the new
 * language. The same context is returned.
 */
package app.prefs

import android.content.Context
import java.util.Locale

/**
 * Switches the app's language: the default locale and the resources' configuration, and the
 * language is stored so the next start uses it.
 */
class LocaleHelper {
    fun setLocale(context: Context, language: String): Context {
        AppPreferences.getInstance(context).setLanguage(language)
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}
