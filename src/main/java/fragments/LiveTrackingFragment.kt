package fragments

import androidx.fragment.app.Fragment

/** Placeholder: this screen comes with its own issue; MainActivity.showScreen creates it. */
class LiveTrackingFragment : Fragment()
