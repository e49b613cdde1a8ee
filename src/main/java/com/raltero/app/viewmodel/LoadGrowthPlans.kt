package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthPlan

/**
 * Loads the weekly plans for a student, 加载每周计划.
 *
 * Retrieves a student's plans for the given week.
 */
suspend fun StudentGrowthViewModel.loadPlans(uid: String, wk: Long): List<StudentGrowthPlan> =
    database.studentGrowthDao().plans(uid, wk)
