package com.raltero.app.viewmodel

/**
 * Scoped to one user and the week starting at wk.
 */
suspend fun StudentGrowthViewModel.loadAllDimensions(uid: String, wk: Long) = database.studentGrowthDao().dimensions(uid, wk)
