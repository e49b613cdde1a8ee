/*
 * Calls StudentGrowthUi.EvidenceCard with the captured dimension, logs and prevDims and the given
 * composer. changed gets its lowest bit set before o_2.r, so 6 becomes 7, and i is unused.
 */
package com.raltero.app.ui

import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog

internal class EvidenceCardRecomposer(
    private val dimension: StudentGrowthDimension,
    private val logs: List<StudentGrowthLog>,
    private val prevDims: List<StudentGrowthDimension>,
    private val changed: Int
) : Function2<androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.j_2, i: Int) {
        StudentGrowthUi.EvidenceCard(dimension, logs, prevDims, composer, androidx.compose.runtime.o_2.r(changed or 1))
    }
}
