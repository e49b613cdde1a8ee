/*
 * Grades one answer through the AI engine, then spreads the result across the UI grading map, an
 * exercise row, mastery growth and, for wrong answers, a wrong-answer row with its follow-ups. The
 * order matters because the wrong answer stores exercise.id, and the review plan and bus event
 * take the wrong answer's id. Any exception outside the sediment block is only logged, and writes
 * that already happened stay in place.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.agent.AgentBus
import com.raltero.app.data.SyncExercise
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncWrongAnswer
import com.raltero.app.engine.ExerciseQuestion
import java.util.UUID

/**
 * 批改答案完整业务逻辑
 *
 * 流程:
 * 1. 调用 AI 引擎 gradeAnswer 批改
 * 2. 将批改结果存入 gradingResults
 * 3. 保存练习记录到数据库
 * 4. 更新成长值 (正确+15, 错误-10)
 * 5. 如果答错, 自动添加到错题本
 * 6. 错题自动沉淀 (失败不阻塞)
 * 7. 自动创建复习计划
 * 8. 发布AgentBus quizWrong事件
 */
internal suspend fun SyncDetailViewModel.gradeAnswerTask(
    question: ExerciseQuestion,
    studentAnswer: String,
    subjectName: String,
    questionIndex: Int,
    kp: SyncKnowledgePoint,
    subjectCode: String,
    grade: Int
) {
    try {
        val aiEngine = getAiEngine()
        val grading = aiEngine.gradeAnswer(question.content, question.correctAnswer, studentAnswer, subjectName)

        // Builds a new map instead of changing the current one, so the state holder receives a new
        // value; grading the same questionIndex again overwrites the earlier result.
        _gradingResults.value = _gradingResults.value.toMutableMap().apply {
            put(questionIndex, grading)
        }

        // Options are stored as JSON from a fresh Gson, and the random UUID becomes the id that
        // the wrong-answer record links back to.
        val exercise = SyncExercise(
            id = UUID.randomUUID().toString(),
            userId = currentUserId(),
            knowledgePointId = kp.id,
            subjectCode = subjectCode,
            grade = grade,
            questionType = question.questionType,
            questionContent = question.content,
            options = Gson().toJson(question.options),
            correctAnswer = question.correctAnswer,
            studentAnswer = studentAnswer,
            isCorrect = grading.isCorrect,
            aiExplanation = grading.aiExplanation,
            errorType = grading.errorType,
            difficulty = question.difficulty
        )
        // If this insert throws, the mastery and wrong-answer steps are skipped, but the grading
        // already placed in the map stays visible.
        db.syncExerciseDao().insert(exercise)

        // Example: a correct answer passes 15 and a wrong one passes -10 to applyMastery for this
        // knowledge point.
        val growth = if (grading.isCorrect) 15 else -10
        applyMastery(growth, kp.id, false)

        if (!grading.isCorrect) {
            // The first review is due 86400000 ms (24 hours) after grading, with an empty JSON
            // review history and a review count of zero.
            val wrongAnswer = SyncWrongAnswer(
                id = UUID.randomUUID().toString(),
                userId = currentUserId(),
                exerciseId = exercise.id,
                knowledgePointId = kp.id,
                subjectCode = subjectCode,
                questionContent = question.content,
                studentAnswer = studentAnswer,
                correctAnswer = question.correctAnswer,
                aiExplanation = grading.aiExplanation,
                errorType = grading.errorType,
                masteryStatus = "unmastered",
                reviewCount = 0,
                nextReviewAt = System.currentTimeMillis() + 86400000L,
                reviewHistory = "[]"
            )
            db.syncWrongAnswerDao().insert(wrongAnswer)

            // 答错时自动沉淀错题（非阻塞）
            try {
                // Has its own try, so a sediment failure still lets the review plan and the
                // quizWrong event run.
                com.raltero.app.engine.innovation.HomeworkErrorSedimentService.sedimentErrors(
                    currentUserId(),
                    "同步学练习",
                    listOf(
                        com.raltero.app.engine.innovation.ErrorItem(
                            wrongAnswer.questionContent,
                            wrongAnswer.studentAnswer,
                            wrongAnswer.correctAnswer,
                            wrongAnswer.aiExplanation,
                            wrongAnswer.errorType,
                            wrongAnswer.subjectCode,
                            wrongAnswer.knowledgePointId,
                            wrongAnswer.exerciseId
                        )
                    )
                )
            } catch (e: Exception) {
                android.util.Log.w(TAG, "gradeAnswer sediment failed (non-blocking): ${e.message}")
            }

            // 在 IO 协程中创建复习计划
            createReviewPlanCoroutine(wrongAnswer)

            // 发布quizWrong事件
            AgentBus.publishQuizWrong(wrongAnswer.id)
        }
    } catch (e: Exception) {
        // Only a log line is written here; neither the UI state nor the grading map reports the
        // failure.
        Log.e(TAG, "gradeAnswer error: ${e.message}")
    }
}
