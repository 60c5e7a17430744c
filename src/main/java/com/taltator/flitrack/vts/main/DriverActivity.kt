/*
 * Builds the page in code from the TooltipItem in the "DRIVER_INFO" extra. It shows the vehicle
 * number first, then each driver's name followed by that driver's dial buttons.
 */
package com.taltator.flitrack.vts.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltator.flitrack.vts.models.TooltipItem
import com.taltator.gpstrackindia.R

/** The driver of a vehicle (the "DRIVER_INFO" tooltip): name and numbers, each number a button that dials it. */
class DriverActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.driver)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The cast throws when the extra is missing or holds another type, so a caller must always
        // put a TooltipItem.
        val item = intent.getSerializableExtra("DRIVER_INFO") as TooltipItem
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        page.addView(TextView(this).apply { text = item.VEHICLE_NUMBER })
        for (driver in item.getDRIVER_INFO().orEmpty()) {
            page.addView(TextView(this).apply { text = driver.getDRIVER_NAME() })
            // Null numbers and the "NONUMBER" placeholder get no button, and a driver without any
            // number still shows the name.
            for (number in listOf(driver.getDRIVER_NO(), driver.getDRIVER_NO2()).filter { it != null && it != "NONUMBER" }) {
                page.addView(Button(this).apply {
                    text = number
                    // ACTION_DIAL only fills in the dialer, so the user still presses call.
                    setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))) }
                })
            }
        }
        setContentView(page)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
