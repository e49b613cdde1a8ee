/*
 * Stores the done flag for the plan with the given id.
 */
package com.raltero.app.viewmodel

internal suspend fun StudentGrowthViewModel.setPlanDoneWrite(id: String, done: Boolean) {
    database.studentGrowthDao().setPlanDone(id, done)
}
