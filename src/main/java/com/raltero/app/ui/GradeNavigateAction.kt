/*
 * Saves the grade under "last_word_grade" before navigating; grade 3 opens route "tb_03_1".
 */
package com.raltero.app.ui

import android.content.SharedPreferences

// 记住最近选择的年级，并打开该年级的第一课
internal fun openWordGrade(prefs: SharedPreferences, grade: Int, onNavigateToLesson: (String) -> Unit) {
    prefs.edit().putInt("last_word_grade", grade).apply()
    onNavigateToLesson("tb_" + "%02d".format(grade) + "_1")
}
