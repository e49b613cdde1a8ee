package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.material3.TextKt

internal class RoleOptionContent(
    private val option: String,
) : Function2<Composer, Int, Unit> {
    @Override
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the composer is skipping and no inputs changed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The option text is shown unchanged, even when it is empty.
        TextKt.Text(option, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
