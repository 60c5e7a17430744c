/*
 * Gives the login screens a character filter and the terms page address; the filter acts only once
 * added to a text field's filters, and termsUrl is read from resources when the object is built.
 */
package config

import android.content.Context
import android.text.InputFilter
import com.taltator.gpstrackindia.R

/**
 * Settings of this build that the screens read.
 */
class AppConfig(context: Context) {
    /** Keeps emoji and other symbols out of the login fields. */
    val inputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                kept.append(source[i])
            }
        }
        // Null keeps the typed text as it is; otherwise the shortened text replaces it. Example:
        // "ab" plus an emoji (two surrogate chars) keeps 2 of 4 chars, so "ab" is inserted.
        if (kept.length == end - start) null else kept
    }

    /** The terms page shown to the flavours that ask for the terms to be accepted. */
    val termsUrl: String = context.getString(R.string.terms_url)
}
