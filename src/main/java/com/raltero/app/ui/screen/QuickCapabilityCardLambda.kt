/*
 * Captures the arguments of one QuickCapabilityCard call, including its click callback, so the
 * card can be called again with a new Composer.
 */
package com.raltero.app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector

private class QuickCapabilityCardLambda(
    private val title: String,
    private val subtitle: String,
    private val icon: ImageVector,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(callback: Composer, frame: Int) {
        // Ignores frame and passes the captured flags, with the lowest bit set, through
        // updateChangedFlags.
        com.raltero.app.ui.screen.QuickCapabilityCard(
            title = title,
            subtitle = subtitle,
            icon = icon,
            onClick = onClick,
            composer = callback,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
