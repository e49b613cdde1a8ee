package com.raltero.app.ui

import androidx.navigation.PopUpToBuilder

/**
 * A single shared instance, so every caller passes the same function object.
 */
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.b = true
    }
}
