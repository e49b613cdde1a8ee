/*
 * Returns all growth logs for a user, with no week filter.
 */
package com.raltero.app.viewmodel

suspend fun StudentGrowthViewModel.loadAllLogs(uid: String) = database.studentGrowthDao().logs(uid)
