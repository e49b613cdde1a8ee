/*
 * Navigation options for leaving login, which pop the back stack up to and including the login
 * route.
 */
package com.raltero.app.ui

import androidx.navigation.NavOptionsBuilder

internal object LoginNavigateOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("login", PopUpToInclusive)
    }
}
