package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgument47 : (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        // Builder callback for a navigation argument; it sets the argument type to String.
        p1.type = NavType.StringType
    }
}
