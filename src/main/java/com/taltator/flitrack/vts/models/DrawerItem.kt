package com.taltator.flitrack.vts.models

import androidx.annotation.DrawableRes

/** One row of the navigation drawer: its title and icon. */
data class DrawerItem(
    var title: String?,
    @DrawableRes var icon: Int
)
