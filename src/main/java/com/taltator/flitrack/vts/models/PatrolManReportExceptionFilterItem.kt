package com.taltator.flitrack.vts.models

/** The exceptions the patrol man report can be filtered by; the first is "every patrol man". */
data class PatrolManReportExceptionFilterItem(
    var filters: ArrayList<String> = ArrayList()
)
