package com.raltero.app.viewmodel

import com.raltero.app.data.StudentGrowthAdvice

/**
 * Persists weekly advice, 持久化每周建议.
 *
 * Stores the advice text for a student's week under the id "a_<uid>_<week>".
 */
suspend fun StudentGrowthViewModel.saveAdvice(uid: String, wk: Long, text: String): Unit {
    // One id per student and week (uid "s1", week 3 gives "a_s1_3"), so saving again overwrites
    // that week's earlier text.
    database.studentGrowthDao().upsertAdvice(StudentGrowthAdvice("a_${uid}_$wk", uid, wk, text))
}
