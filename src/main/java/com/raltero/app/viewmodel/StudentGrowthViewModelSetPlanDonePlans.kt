/*
 * Fetches a user's growth plans for a given week start from the DAO.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthPlan

internal suspend fun StudentGrowthViewModel.setPlanDonePlans(uid: String, wk: Long): List<StudentGrowthPlan> {
    return database.studentGrowthDao().plans(uid, wk)
}
