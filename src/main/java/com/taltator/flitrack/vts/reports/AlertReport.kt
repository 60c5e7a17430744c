package com.taltator.flitrack.vts.reports

import androidx.appcompat.app.AppCompatActivity

/** Placeholder: this screen comes with its own issue; MainActivity opens it. */
class AlertReport : AppCompatActivity()
