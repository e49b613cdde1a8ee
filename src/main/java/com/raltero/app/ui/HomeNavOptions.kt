/*
 * Navigation options that pop the stack back to the home destination, keep a single top instance
 * and restore saved state.
 */
package com.raltero.app.ui

import androidx.navigation.NavOptionsBuilder

internal object HomeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("home", PopUpToInclusive)
        navigate.launchSingleTop = true
        navigate.restoreState = true
    }
}
