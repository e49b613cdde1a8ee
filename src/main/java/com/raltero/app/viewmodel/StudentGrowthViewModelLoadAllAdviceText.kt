/*
 * Reads the saved advice text for a user and week, or an empty string if there is none.
 */
package com.raltero.app.viewmodel

suspend fun StudentGrowthViewModel.loadAllAdviceText(uid: String, wk: Long) = database.studentGrowthDao().getAdvice(uid, wk)?.adviceText.orEmpty()
