/*
 * Wraps VisitRecordItem as a (Composer, Int) function value that holds the record and a changed
 * mask, so it can be run again with only a composer.
 */
package com.raltero.app.ui

import com.raltero.app.data.VisitRecord
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class VisitRecordItemLambda(
    private val record: VisitRecord,
    private val changed: Int
) : @Composable (Composer, Int) -> Unit {
    /**
     * The lowest bit is set on the captured mask before updateChangedFlags; the changedParam
     * passed in is not forwarded.
     */
    @Composable
    override fun invoke(compParam: Composer, changedParam: Int) { VisitRecordItem(record, compParam, updateChangedFlags(changed or 0b0001)) }
}
