/*
 * A popUpTo setting that also removes the target destination from the stack.
 */
package com.raltero.app.ui

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
