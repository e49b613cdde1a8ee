/*
 * Inserts or updates one growth log through the database's growth DAO.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthLog

internal suspend fun StudentGrowthViewModel.saveDraftUpsert(d: StudentGrowthLog) {
    database.studentGrowthDao().upsertLog(d)
}
