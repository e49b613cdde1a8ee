/*
 * Re-runs PortraitFieldRow with the captured icon, label and value, ignoring the incoming int. The
 * flags and composer come first in this call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

internal class PortraitScreenPortraitFieldRow2(private val icon: ImageVector, private val label: String, private val value: String, private val changed: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        PortraitFieldRow(updateChangedFlags(changed or 1), composer, this.icon, this.label, this.value);
    }
}
