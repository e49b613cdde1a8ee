/*
 * Writes a draft log on the IO dispatcher, and only after that succeeds clears the draft, posts a
 * status and reloads everything.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StudentGrowthViewModel.saveDraftWork(d: StudentGrowthLog) {
    try {
        withContext(Dispatchers.IO) { saveDraftUpsert(d) }
        draft.value = null; statusMessage.value = "点滴已保存"; loadAll()
    } catch (e: Exception) { errorMessage.value = "保存失败：${e.message}" }
}
