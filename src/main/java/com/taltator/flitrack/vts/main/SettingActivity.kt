/*
 * Loads the marker-label flag and the stored date and time formats into a switch and two spinners.
 * The format lists come from the date_formats and time_formats arrays. Save works out whether
 * anything differs from the stored values, writes all three values and finishes with the matching
 * result code.
 */
package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.prefs.AppPreferences
import com.taltator.gpstrackindia.R

/**
 * The settings that the map screens read and that no other screen sets: the vehicle labels on the
 * map and the date and time formats of the vehicle details. Save stores them and returns
 * RESULT_OK when one of them changed, so that MainActivity reloads live tracking; back or the up
 * arrow leaves without saving.
 */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        title = getString(R.string.SETTINGS)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val prefs = AppPreferences.getInstance(this)
        val dateFormats = resources.getStringArray(R.array.date_formats).toList()
        val timeFormats = resources.getStringArray(R.array.time_formats).toList()
        val markerLabel = findViewById<SwitchCompat>(R.id.swMarkerLabel)
        val dateFormat = findViewById<Spinner>(R.id.spDateFormat)
        val timeFormat = findViewById<Spinner>(R.id.spTimeFormat)
        markerLabel.isChecked = prefs.isShowMarkerLabel
        // indexOf gives -1 for a stored format that is not in the array. maxOf turns that into the
        // first entry, so opening the screen and saving replaces an unknown format with entry 0.
        dateFormat.setSelection(maxOf(0, dateFormats.indexOf(prefs.dateFormat)))
        timeFormat.setSelection(maxOf(0, timeFormats.indexOf(prefs.timeFormat)))

        findViewById<View>(R.id.btnSave).setOnClickListener {
            val date = dateFormats[dateFormat.selectedItemPosition]
            val time = timeFormats[timeFormat.selectedItemPosition]
            // This comparison must run before the setters below. After them, prefs would already
            // hold the chosen values and changed would always be false.
            val changed = markerLabel.isChecked != prefs.isShowMarkerLabel || date != prefs.dateFormat || time != prefs.timeFormat
            prefs.setShowMarkerLabel(markerLabel.isChecked)
            prefs.setDateFormat(date)
            prefs.setTimeFormat(time)
            // Saving without any change returns RESULT_CANCELED, the same result as leaving with
            // back, so the caller reloads only on a real change.
            setResult(if (changed) RESULT_OK else RESULT_CANCELED)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
