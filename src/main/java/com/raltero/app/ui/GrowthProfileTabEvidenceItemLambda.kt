/*
 * Lazy-list item that shows one EvidenceCard for a single dimension, together with all logs and
 * the prevDims list, which may be null.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog

internal class GrowthProfileTabEvidenceItemLambda(
    private val d: StudentGrowthDimension,
    private val logs: List<StudentGrowthLog>,
    private val prevDims: List<StudentGrowthDimension>?
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Nothing changed: skip when the composer allows it
        if ((flags and 0x51) == 16) {
            val comp = composer as ComposerImpl
            if (comp.G()) {
                comp.W()
                return
            }
        }
        // prevDims is passed as it stands, null included, and 576 is a fixed changed mask. flags
        // serve only the skip test above.
        EvidenceCard(this.d, this.logs, this.prevDims, composer, 576)
    }
}
