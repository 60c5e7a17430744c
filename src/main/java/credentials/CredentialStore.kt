/*
 * Stores saved logins in a private preferences file keyed by user name, and reads them back as
 * login suggestions.
 */
package credentials

import android.content.Context
import com.taltator.flitrack.vts.models.AutoCorrectItem

/**
 * "Remember me": the logins saved on this device, one password per user name, offered as
 * suggestions on the login screen.
 */
class CredentialStore(private val context: Context) {
    private val preferences = context.getSharedPreferences("saved_credentials", Context.MODE_PRIVATE)

    /**
     * Every value is cast to String, so the file must hold only what saveCredential writes; an
     * empty file gives an empty list.
     */
    fun getSavedCredentials(): List<AutoCorrectItem> =
        preferences.all.entries
            .map { AutoCorrectItem(it.key, it.value as String) }
            .sortedBy { it.userName }

    /** Saving a user name again replaces its password. */
    fun saveCredential(userName: String, password: String) {
        // apply writes to disk in the background, but the in-memory map changes at once, so a
        // following getSavedCredentials already sees the entry.
        preferences.edit().putString(userName, password).apply()
    }
}
