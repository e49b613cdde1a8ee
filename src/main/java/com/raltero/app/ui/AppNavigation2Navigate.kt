package com.raltero.app.ui

import androidx.navigation.NavOptionsBuilder

// Clears the back stack up to the login route.
object AppNavigation2Navigate : (NavOptionsBuilder) -> Unit {
    /**
     * Entries above "login" are popped first; whether "login" stays depends on
     * AppNavigation2PopUpTo.
     */
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("login", AppNavigation2PopUpTo)
    }
}
