package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthLog

/** 取 weekStartMs 起的成长记录 */
suspend fun StudentGrowthViewModel.loadLogsSince(uid: String, weekStartMs: Long): List<StudentGrowthLog> =
    database.studentGrowthDao().logsSince(uid, weekStartMs)
