package viewmodel

import androidx.lifecycle.ViewModel

/** The single-vehicle screen's marker state, kept across configuration changes. */
class MarkerHelper : ViewModel()
