package com.taltator.flitrack.vts.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import stoppage.StoppageSummaryFragment

/**
 * A vehicle's report ("ScreenName": "stoppageSummary", the stoppage summary) on a screen of its
 * own, for the vehicle the intent names ("vehicleId").
 */
class RoutInfoReportsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null && intent.getStringExtra("ScreenName") == "stoppageSummary") {
            val report = StoppageSummaryFragment()
            report.arguments = Bundle().apply { putString("vehicleId", intent.getStringExtra("vehicleId")) }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, report).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
