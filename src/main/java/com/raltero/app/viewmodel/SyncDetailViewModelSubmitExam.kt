/*
 * Grades a paper and publishes the per-question results and the total score. Choice and judge
 * answers are checked locally, and other types go to the sync AI engine.
 */
package com.raltero.app.viewmodel

import com.raltero.app.engine.ExamPaper

/**
 * Submit exam — use AI to grade subjective questions, compare objective answers directly.
 */
suspend fun SyncDetailViewModel.submitExam(paper: ExamPaper) {
    // Keyed by question content in paper order, so two questions with identical content share one
    // entry and the later result wins.
    val gradeResults = LinkedHashMap<String, Boolean>()
    var totalScore = 0

    for (section in paper.sections) {
        for (q in section.questions) {
            // A missing answer reads as empty, so it is marked wrong and scores nothing.
            val userAnswer = answers.value[q.content] ?: ""
            if (userAnswer.isBlank()) {
                gradeResults[q.content] = false
                continue
            }

            if (q.questionType == "choice" || q.questionType == "judge") {
                // The match is trimmed and case-insensitive, so the answer "b " against "B" counts
                // as correct.
                val isCorrect = userAnswer.trim() == q.correctAnswer.trim() ||
                        q.correctAnswer.trim().equals(userAnswer.trim(), ignoreCase = true)
                gradeResults[q.content] = isCorrect
                if (isCorrect) totalScore += q.score
            } else {
                try {
                    val result = syncAiEngine().gradeAnswer(
                        question = q.content,
                        correctAnswer = q.correctAnswer,
                        userAnswer = userAnswer,
                        subject = paper.subjectName
                    )
                    gradeResults[q.content] = result.isCorrect
                    if (result.isCorrect) totalScore += q.score
                } catch (e: Exception) {
                    // An AI grading error marks only this question wrong, and grading goes on with
                    // the rest.
                    gradeResults[q.content] = false
                }
            }
        }
    }

    results.value = gradeResults
    score.value = totalScore
}
