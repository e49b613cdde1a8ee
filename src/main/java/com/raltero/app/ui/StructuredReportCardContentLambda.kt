/*
 * Holds the arguments of one StructuredReportCard call and, when invoked, calls it again with the
 * same values. The incoming Int is ignored.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Recomposition entry that re-invokes StructuredReportCard with the captured arguments.
internal class StructuredReportCardContentLambda(
    private val reportKey: String,
    private val reportJson: String,
    private val isFirst: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, common: Int) {
        // The changed value is passed with its lowest bit forced on, so 0 becomes 1 and 6 stays 7
        // → actually 6 becomes 7.
        SessionDetailKt.StructuredReportCard(reportKey, reportJson, isFirst, composer, androidx.compose.runtime.o_2.r(changed or 1))
    }
}
