package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts TodoStatItem with the same arguments when its scope recomposes.
internal class TodoStatItemLambda(val label: kotlin.String, val value: kotlin.String, val changed: kotlin.Int) : kotlin.Function2<Composer, kotlin.Int, kotlin.Unit> {
    override fun invoke(composer: Composer, force: kotlin.Int) {
        TodoStatItem(label, value, composer, updateChangedFlags(changed or 1))
    }
}
