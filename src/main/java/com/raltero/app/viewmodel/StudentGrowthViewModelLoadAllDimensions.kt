package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.engine.innovation.StudentGrowthAdvisor

/**
 * Scoped to one user and the week before wk.
 * Parameter order is wk then uid, reversed from the other loadAll helpers.
 */
internal suspend fun StudentGrowthViewModel.loadAllDimensions(wk: Long, uid: String): List<StudentGrowthDimension> {
    // start of the week before wk (604800000 ms = 7 days)
    val ws = StudentGrowthAdvisor.startOfWeek(wk - 604800000L)
    return database.studentGrowthDao().dimensionsOfWeek(uid, ws)
}
