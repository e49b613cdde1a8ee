package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder

internal object NullableArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Starts with the same a() call as the other argument configs, then assigns fields.
        navArgument.a()
        navArgument.a.b = true
        navArgument.b = null
        navArgument.a.e = null
        navArgument.a.c = true
    }
}
