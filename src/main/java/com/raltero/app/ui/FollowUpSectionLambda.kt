/*
 * Wraps FollowUpReportSection as a (Composer, Int) -> Unit, passing the stored number, time and
 * JSON string, plus o_2.r applied to the stored changed value with bit 1 set.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer

internal class FollowUpSectionLambda(
    private val followUpNumber: Int,
    private val followUpTime: String,
    private val followUpJson: String,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        FollowUpReportSection(
            followUpNumber,
            androidx.compose.runtime.o_2.r(this.changed or 1),
            composer,
            followUpTime,
            followUpJson
        )
    }
}
