/*
 * Re-runs GrowthStatItem with the captured label, value and unit. It ignores the incoming int and
 * passes the captured flags, with their lowest bit set, through updateChangedFlags.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

internal class PortraitScreenGrowthStatItem2(private val label: String, private val value: String, private val unit: String, private val changed: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        GrowthStatItem(this.label, this.value, this.unit, composer, updateChangedFlags(changed or 1))
    }
}
