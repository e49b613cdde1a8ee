/*
 * Requests an exam paper from the engine and stores it in examPaper; a failure only logs and
 * leaves examPaper unchanged, and isGeneratingExamPaper is reset to false either way.
 */
package com.raltero.app.viewmodel

internal suspend fun SyncDetailViewModel.generateExamPaper(
    grade: Int,
    subjectCode: String,
    subjectName: String,
    knowledgePoints: List<Pair<String, String>>,
    questionCount: Int,
    difficulty: String
) {
    try {
        val challenge = getEngine().generateExamPaper(
            grade, questionCount, subjectName, difficulty, knowledgePoints
        )
        examPaper.value = challenge
    } catch (e: Exception) {
        android.util.Log.e(tag, "generateExamPaper error: ${e.message}")
    } finally {
        isGeneratingExamPaper.value = false
    }
}
