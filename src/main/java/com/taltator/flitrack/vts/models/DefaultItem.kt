package com.taltator.flitrack.vts.models

/** Row type of an ApiService answer; no screen reads its fields yet. */
class DefaultItem
