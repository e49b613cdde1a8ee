/*
 * Text for the details toggle: reads the shared expanded state and shows the collapse text while
 * expanded and the expand text otherwise, at 13sp, so it redraws whenever that state flips.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

internal class ExpandLabel(
    private val expanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if (((flags and 0xb) == 2) && (composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            Text(if (expanded.value) "收起详情" else "展开详情", null, 0L, 13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
        }
    }
}
