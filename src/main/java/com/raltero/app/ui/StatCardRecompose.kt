/*
 * Restartable body of a stat card. It builds a dirty bitmask recording, for each parameter,
 * whether it was defaulted, changed or unchanged, and skips the body when nothing changed.
 * Otherwise it passes a 12dp rounded shape, colors derived from the card color and a
 * StatCardContent lambda to j_2.d. After the group ends it registers a copy of itself so the
 * runtime can run it again.
 */
package com.raltero.app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal class StatCardRecompose(
    private val label: String,
    private val count: Int,
    private val color: Long,
    private val icon: ImageVector,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        var currentModifier = modifier
        val changedFlags = updateChangedFlags(changed or 1)
        composer.startRestartGroup(1258780639)
        // Mark each parameter as defaulted, changed or unchanged
        var dirty: Int
        // Each parameter has its own bit slot: a set default bit writes the defaulted value (6,
        // 48, ...), and the composer is asked only when the caller left that slot empty, so a new
        // label gives 4 and an equal one 2.
        if ((default and 1) != 0) {
            dirty = changedFlags or 6
        } else if ((changedFlags and 14) == 0) {
            dirty = (if (composer.changed(label)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((default and 2) != 0) {
            dirty = dirty or 48
        } else if ((changedFlags and 112) == 0) {
            dirty = dirty or if (composer.changed(count)) 32 else 16
        }
        if ((default and 4) != 0) {
            dirty = dirty or 384
        } else if ((changedFlags and 896) == 0) {
            dirty = dirty or if (composer.changed(color)) 256 else 128
        }
        if ((default and 8) != 0) {
            dirty = dirty or 3072
        } else if ((changedFlags and 7168) == 0) {
            dirty = dirty or if (composer.changed(icon)) 2048 else 1024
        }
        val modifierDefault = default and 16
        if (modifierDefault != 0) {
            dirty = dirty or 24576
        } else if ((changedFlags and 57344) == 0) {
            dirty = dirty or if (composer.changed(currentModifier)) 16384 else 8192
        }
        // 9362 is 2+16+128+1024+8192, the unchanged values above; under the 46811 mask a defaulted
        // slot also matches, but any changed slot (4, 32, ...) forces the body to run.
        if (((46811 and dirty) == 9362) && (composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            currentModifier = if (modifierDefault != 0) Modifier else currentModifier

            val colors = j_2.I(androidx.compose.ui.graphics.s_2.c(color, 0.08f), composer, 0)

            // Shifting right by 12 and masking with 14 moves the modifier's flags (mask 57344)
            // into the first slot, matching currentModifier's place as the first argument.
            j_2.d(currentModifier, RoundedCornerShape(12.dp), colors, null, null,
                kotlin.jvm.internal.l_2.v(composer, -1966627631, StatCardContent(icon, color, count, label)), composer,
                (dirty shr 12 and 14) or 196608, 24)
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(StatCardRecompose(label, count, color, icon, currentModifier, changedFlags, default))
        }
    }
}
