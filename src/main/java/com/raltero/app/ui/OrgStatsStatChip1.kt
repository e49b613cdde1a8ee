/*
 * Keeps a label, a value and a changed mask, and calls StatChip again with them each time it is
 * invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2
import kotlin.jvm.internal.Lambda

// Recomposes the stat chip with the captured arguments.
internal class OrgStatsStatChip1(
    val label: String,
    val value: String,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * force is unused. changed or 1 turns 2 into 3 before it reaches o_2.r.
     */
    override fun invoke(composer: Composer, force: Int) {
        OrgStatsScreenKt.StatChip(
            label,
            value,
            composer,
            o_2.r(changed or 1)
        )
    }
}
