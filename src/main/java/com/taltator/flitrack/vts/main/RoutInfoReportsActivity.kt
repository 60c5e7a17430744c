package com.taltator.flitrack.vts.main

import app.base.ReportActivity
import stoppage.StoppageSummaryFragment

/**
 * A vehicle's report ("ScreenName": "stoppageSummary", the stoppage summary) on a screen of its
 * own, for the vehicle the intent names ("vehicleId").
 */
class RoutInfoReportsActivity : ReportActivity(::StoppageSummaryFragment)
