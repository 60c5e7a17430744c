package fragments

import app.dashboard.DashboardFragment

/** The dashboard of another build of the app (MainActivity picks it by application id): the same dashboard. */
class FleetDashboardFragment : DashboardFragment()
