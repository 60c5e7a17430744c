package com.taltator.flitrack.vts.main

import androidx.appcompat.app.AppCompatActivity

/** Placeholder: this screen comes with its own issue; MainActivity opens it. */
class MachineSummary : AppCompatActivity()
