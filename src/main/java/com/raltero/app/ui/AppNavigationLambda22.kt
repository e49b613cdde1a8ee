/*
 * Rebuilds the last chosen subject from the sync_learn_prefs preferences, assigns it to
 * currentSubject, then opens sync-photo-question for that subject's id.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.navigation.NavHostController
import com.raltero.app.data.SyncSubject
import kotlin.jvm.functions.Function0

internal class AppNavigationLambda22(
    private val homeContext: Context,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // 读取上次选择的科目/年级/学期；科目 ID 形如 subj_<年级>_<科目代码>_s<学期>
        val prefs = homeContext.getSharedPreferences("sync_learn_prefs", Context.MODE_PRIVATE)
        val lastSubId = prefs.getString("last_subject_id", "") ?: ""
        var lastGrade = prefs.getInt("last_grade", 7)
        val lastSemester = prefs.getInt("last_semester", 1)
        // An id without the subj_ prefix, or with fewer than four parts, falls back to a Chinese
        // subject built from the stored grade and semester, which default to 7 and 1.
        val subj = if (lastSubId.startsWith("subj_")) {
            val parts = lastSubId.split("_")
            if (parts.size >= 4) {
                // The code is everything between the grade and the semester, so underscores
                // survive: subj_7_moral_law_s1 gives code moral_law, grade 7 and semester 1.
                val code = parts.drop(2).dropLast(1).joinToString("_")
                val grade = parts.getOrNull(1)?.toIntOrNull() ?: lastGrade
                val semester = parts.last().removePrefix("s").toIntOrNull() ?: lastSemester
                SyncSubject(id = lastSubId, grade = grade, subjectName = subjectNames[code] ?: "语文", subjectCode = code, semester = semester)
            } else {
                SyncSubject(id = "subj_${lastGrade}_chinese_s$lastSemester", grade = lastGrade, subjectName = "语文", subjectCode = "chinese", semester = lastSemester)
            }
        } else {
            SyncSubject(id = "subj_${lastGrade}_chinese_s$lastSemester", grade = lastGrade, subjectName = "语文", subjectCode = "chinese", semester = lastSemester)
        }
        currentSubject = subj
        navController.navigate("sync-photo-question/${subj.id}")
    }
}
