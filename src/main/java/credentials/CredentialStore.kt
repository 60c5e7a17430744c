package credentials

import android.content.Context
import com.taltator.flitrack.vts.models.AutoCorrectItem

/**
 * PLACEHOLDER (issue 3 makes "remember me" real): the saved logins offered on the login screen.
 */
class CredentialStore(private val context: Context) {
    fun getSavedCredentials(): List<AutoCorrectItem> = emptyList()

    fun saveCredential(userName: String, password: String) {
    }
}
