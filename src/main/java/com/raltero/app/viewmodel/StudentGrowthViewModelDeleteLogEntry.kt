/*
 * Passes the log id straight to the DAO; callers choose the dispatcher.
 */
package com.raltero.app.viewmodel

internal suspend fun StudentGrowthViewModel.deleteLogEntry(id: String) {
    database.studentGrowthDao().deleteLog(id)
}
