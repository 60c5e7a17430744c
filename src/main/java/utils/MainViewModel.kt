package utils

import androidx.lifecycle.ViewModel

/** State shared by MainActivity and the screens it hosts (handed out by getViewModel). */
class MainViewModel : ViewModel()
