package com.raltero.app.ui

import androidx.navigation.PopUpToBuilder

/**
 * Used by HomeNavOptions when popping back to the "home" route.
 */
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.b = true
    }
}
