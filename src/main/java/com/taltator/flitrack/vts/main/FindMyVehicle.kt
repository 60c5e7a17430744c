package com.taltator.flitrack.vts.main

import androidx.appcompat.app.AppCompatActivity

/**
 * PLACEHOLDER (issue 3): the first screen of the mycab build (another application id), which
 * this build never opens.
 */
class FindMyVehicle : AppCompatActivity()
