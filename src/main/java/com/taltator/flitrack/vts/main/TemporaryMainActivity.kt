package com.taltator.flitrack.vts.main

import androidx.appcompat.app.AppCompatActivity

// TEMPORARY: stands in for MainActivity.kt (branch mainact) so that the start path compiles;
// delete it when MainActivity.kt joins the build.
class MainActivity : AppCompatActivity()
