/*
 * Passes the plan id straight to the DAO; callers choose the dispatcher.
 */
package com.raltero.app.viewmodel

internal suspend fun StudentGrowthViewModel.deletePlanEntry(id: String) {
    database.studentGrowthDao().deletePlan(id)
}
