package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.material3.TextKt

internal class SelectedRoleLabelContent(
    private val selectedRoleLabel: String,
    private val proLabel: String,
) : Function2<Composer, Int, Unit> {
    @Override
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val s: String
        // An empty or whitespace-only label falls back to proLabel, so "  " shows "跟随当前·" plus
        // proLabel.
        if (selectedRoleLabel.isBlank()) {
            s = proLabel
        } else {
            s = selectedRoleLabel
        }
        TextKt.Text("跟随当前·" + s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
