/*
 * Stores the item list and the per-item render function of a memoryList call so the runtime can
 * replay that call on recomposition.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.json.JSONObject

// Re-runs memoryList when its restart scope is recomposed.
private class MemoryListContent(
    private val items: List<JSONObject>,
    private val render: @Composable (JSONObject) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The same list and render lambda are reused, with the saved changed flags marked as
        // forced.
        memoryList(items, render, composer, updateChangedFlags(changed or 1))
    }
}
