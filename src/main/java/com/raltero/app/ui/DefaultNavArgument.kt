package com.raltero.app.ui

import androidx.navigation.NavArgumentBuilder

/**
 * One shared stateless instance, so every argument it configures gets the same a() call.
 */
private object DefaultNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.a()
    }
}
