/*
 * Deletes one plan on the IO dispatcher and reloads, setting no status message on success;
 * exceptions become an error message.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StudentGrowthViewModel.deletePlan(id: String) {
    try {
        withContext(Dispatchers.IO) { deletePlanEntry(id) }
        loadAll()
    } catch (e: Exception) {
        errorMessage.value = "删除失败：" + e.message
    }
}
