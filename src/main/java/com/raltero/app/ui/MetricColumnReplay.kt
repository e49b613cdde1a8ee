/*
 * Holds MetricColumn's label, value, unit and changed flags so the composer can rerun it on
 * recomposition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Restarts MetricColumn when its recompose scope is invalidated.
internal class MetricColumnReplay(
    private val label: String,
    private val value: String,
    private val unit: String,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Passes the stored flags with the low bit set; the incoming flags go unused.
     */
    override fun invoke(composer: Composer, flags: Int) {
        MetricColumn(label, value, unit, composer, updateChangedFlags(changed or 1))
    }
}
