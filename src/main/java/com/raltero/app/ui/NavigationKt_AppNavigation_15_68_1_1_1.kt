/*
 * Makes the report's popUpTo remove the "home" entry as well as the entries above it.
 */
package com.raltero.app.ui

import androidx.navigation.PopUpToBuilder

internal object NavigationKt_AppNavigation_15_68_1_1_1 : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
