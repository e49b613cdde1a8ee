/*
 * Stores a title, icon and flags value, then replays the SectionHeader call with them on whichever
 * Composer invokes it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.internal.Lambda

// Recomposes SectionHeader with the arguments it was first called with.
internal class SectionHeaderLambda(
    private val title: String,
    private val icon: ImageVector,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Sets the lowest bit of the stored flags before updateChangedFlags, so every replay passes
     * the same adjusted value.
     */
    override fun invoke(composer: Composer, i: Int) {
        SectionHeader(title, icon, composer, updateChangedFlags(changed or 1))
    }
}
