/*
 * Draws the expand/collapse icon, picking one of two icons from the shared expanded state, so
 * flipping that state redraws it.
 */
package com.raltero.app.ui

import com.google.android.gms.internal.mlkit_vision_common.i9_2
import com.google.android.gms.internal.mlkit_vision_common.j9_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class ExpandIcon(
    private val expanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // When the flags match and the composer is skipping, nothing is emitted and the earlier
        // icon stays as it was.
        if (((flags and 0xb) == 2) && (composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            val isExpanded = expanded.value
            val icon = if (isExpanded) {
                i9_2.a()
            } else {
                j9_2.a()
            }
            val iconModifier = androidx.compose.foundation.layout.k1_2.p(Modifier, 16f)

            Icon(icon, null, iconModifier, 0L, composer, 432, 8)
        }
    }
}
