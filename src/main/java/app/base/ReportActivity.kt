/*
 * Hosts one report fragment in the window's content view. A subclass passes a factory for the
 * fragment, and the fragment receives the launching intent's extras as its arguments.
 */
package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** A screen of its own that shows one report screen, given the intent's extras, with the up arrow back. */
abstract class ReportActivity(private val report: () -> Fragment) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the fragment manager restores the earlier fragment. Adding one only on
        // first creation avoids showing two.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, report().apply { arguments = intent.extras }).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
