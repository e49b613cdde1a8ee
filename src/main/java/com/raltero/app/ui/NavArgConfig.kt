package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class NavArgConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // Argument builder config; sets the string type and nothing else.
        builder.type = NavType.StringType
    }
}
