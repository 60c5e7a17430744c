/*
 * Joins the "vehicleNumber" and "location" extras into one line of text, shows it, and shares
 * exactly that text through a chooser for ACTION_SEND.
 */
package com.taltator.flitrack.vts.main

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltator.gpstrackindia.R

/** A vehicle's location ("location"), with a button that shares it, with the vehicle's number, through the apps that share text. */
class ShareLocationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read as a CharSequence and turned into a String. A missing number leaves an empty
        // prefix, so the text starts with ": ".
        val number = intent.getCharSequenceExtra("vehicleNumber")?.toString() ?: ""
        title = getString(R.string.share_location)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // For example, number "KA01" and location "Main St" give "KA01: Main St", which is both
        // the text on screen and the text that is shared.
        val text = number + ": " + intent.getStringExtra("location")
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        page.addView(TextView(this).apply { setText(text) })
        page.addView(Button(this).apply {
            setText(R.string.share)
            setOnClickListener {
                val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                // createChooser shows the app picker every time, even when the user has set a
                // default app for sharing.
                startActivity(Intent.createChooser(share, getString(R.string.share_location)))
            }
        })
        setContentView(page)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
