/*
 * Draws a filter tab's label as 12sp text from the captured string.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp

internal class FilterTabLabelCompiled(
    private val label: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // When the flags match and the composer is skipping, the earlier label output is kept and
        // Text is not emitted again.
        if (((flags and 0xb) == 2) && (composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            Text(label, null, 0L, 12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
        }
    }
}
