package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import com.raltero.app.engine.innovation.StudentGrowthAdvisor

/** This week's dimension scores of uid (as loadAll reads them). */
internal suspend fun StudentGrowthViewModel.loadAllProfile(uid: String): List<StudentGrowthDimension> =
    database.studentGrowthDao().dimensionsOfWeek(uid, weekStart.value)

/** The dimension scores of the four weeks up to wk, oldest week first. */
internal suspend fun StudentGrowthViewModel.loadAllTrend(uid: String, wk: Long): List<StudentGrowthDimension> =
    (3 downTo 0).flatMap { database.studentGrowthDao().dimensionsOfWeek(uid, StudentGrowthAdvisor.startOfWeek(wk - it * 604800000L)) }

/** The logs of the week starting at wk. */
internal suspend fun StudentGrowthViewModel.loadAllHistory(uid: String, wk: Long): List<StudentGrowthLog> =
    loadLogsSince(uid, wk).filter { it.createdAt < wk + 604800000L }
