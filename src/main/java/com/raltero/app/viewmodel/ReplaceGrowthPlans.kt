package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthPlan

/**
 * Replaces the weekly plans for a student: deletes the old plans first, then inserts new ones, 替换每周计划.
 *
 * Deletes old plans in a week then inserts the new plan set.
 */
suspend fun StudentGrowthViewModel.replacePlans(uid: String, wk: Long, plans: List<StudentGrowthPlan>): Unit {
    // Deleting first removes plans absent from the new list; an empty list leaves the week with no
    // plans.
    database.studentGrowthDao().deletePlansByWeek(uid, wk)
    plans.forEach { database.studentGrowthDao().upsertPlan(it) }
}
