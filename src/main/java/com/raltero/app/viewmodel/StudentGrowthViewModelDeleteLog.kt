/*
 * Deletes one log on the IO dispatcher, then reports success and reloads via loadAll; any
 * exception becomes an error message instead.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StudentGrowthViewModel.deleteLog(id: String) {
    try {
        withContext(Dispatchers.IO) { deleteLogEntry(id) }
        statusMessage.value = "已删除"
        loadAll()
    } catch (e: Exception) {
        errorMessage.value = "删除失败：" + e.message
    }
}
