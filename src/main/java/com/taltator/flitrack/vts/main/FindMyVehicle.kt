/*
 * Opens MainActivity and finishes within onCreate, so it never shows anything of its own and back
 * from the main screen does not return here.
 */
package com.taltator.flitrack.vts.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The first screen after login in the mycab build (another application id), which this build
 * never opens. This build has no screen of its own for it, so it goes on to the main screen.
 */
class FindMyVehicle : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
