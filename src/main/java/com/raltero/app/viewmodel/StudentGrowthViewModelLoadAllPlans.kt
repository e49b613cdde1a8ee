/*
 * Fetches the plans the DAO stores for one user and week.
 */
package com.raltero.app.viewmodel

suspend fun StudentGrowthViewModel.loadAllPlans(uid: String, wk: Long) = database.studentGrowthDao().plans(uid, wk)
