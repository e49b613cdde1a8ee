package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthLog

/**
 * Loads a student's growth learning logs, 加载成长学习日志.
 *
 * Retrieves all growth logs stored for the student.
 */
suspend fun StudentGrowthViewModel.loadLogs(uid: String): List<StudentGrowthLog> =
    database.studentGrowthDao().logs(uid)
