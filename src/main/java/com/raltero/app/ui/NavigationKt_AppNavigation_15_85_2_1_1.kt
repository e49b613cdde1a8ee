/*
 * popUpTo settings used by both the profile and home report options; saveState keeps popped
 * destinations' state so it can be restored.
 */
package com.raltero.app.ui

import androidx.navigation.PopUpToBuilder

internal object NavigationKt_AppNavigation_15_85_2_1_1 : Function1<PopUpToBuilder, Unit> {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.saveState = true
    }
}
