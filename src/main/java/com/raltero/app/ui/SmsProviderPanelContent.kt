package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SmsProviderPanelContent(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Setting bit 0 of the changed flags forces recomposition; p1 is ignored.
        SmsProviderPanel(composer, updateChangedFlags(changed or 0x1))
    }
}
