/*
 * Restart lambda that calls FilterTabs again with the captured filter, callback and changed flags,
 * lowest bit set; the invoke flags go unused.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class FilterTabsContent(
    private val currentFilter: String,
    private val onFilterChange: (String) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        FilterTabs(currentFilter, onFilterChange, composer, updateChangedFlags(changed or 1))
    }
}
