package com.taltator.flitrack.vts.main.playback

import androidx.appcompat.app.AppCompatActivity

/** Placeholder: this screen comes with its own issue; SingleVehicleActivity opens it. */
class PlaybackActivity : AppCompatActivity()
