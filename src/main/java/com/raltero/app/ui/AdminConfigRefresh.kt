/*
 * Reloads the raw values of every configuration group into a shared Compose state map, keyed by
 * group id, then bumps a shared counter.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.admin.ConfigDefaults

internal class AdminConfigRefresh(
    private val configData: SnapshotStateMap<String, Any>,
    private val refreshTrigger: MutableState<Int>
) {
    fun refresh() {
        val categories = ConfigDefaults.configGroups.map { it.id }
        for (cat in categories) {
            configData[cat] = AdminConfigManager.getRawCategory(cat)
        }
        // Bumped only after every group is written, so anything keyed on the counter sees the
        // complete reload.
        refreshTrigger.value += 1
    }
}
