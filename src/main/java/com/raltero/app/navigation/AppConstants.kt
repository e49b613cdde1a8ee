package com.raltero.app.navigation

/** Event names the view models send to their screens. */
object AppConstants {
    /** VisualAssistantViewModel.openMap: the screen opens the map at the current location. */
    const val NAV_GO_MAP = "nav_go_map"
}
