package com.taltator.flitrack.vts.main

import androidx.appcompat.app.AppCompatActivity

/** Placeholder: this screen comes with its own issue; SingleVehicleActivity opens it. */
class DriverActivity : AppCompatActivity()
