/*
 * Captures the arguments of one ReviewStatRow call so the row can be redrawn identically.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ReviewStatRow when its scope is recomposed
class ReviewStatRowContent(
    private val label: String,
    private val count: Int,
    private val color: Long,
    private val bold: Boolean,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit is set in the saved changed flags before they are passed on.
        ReviewStatRow(label, count, color, bold, composer, updateChangedFlags(changed or 1), default)
    }
}
