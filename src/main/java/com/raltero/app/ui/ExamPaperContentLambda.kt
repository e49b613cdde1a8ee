/*
 * Builds the lazy list for an exam paper. It adds a header item and, only after submission, a
 * score item. Then each section gets a title and one card per question, followed by the action
 * buttons and an assistant panel. Answers and grading are looked up by each question's content
 * text, and edits go back through onAnswerChange under that same key.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.raltero.app.engine.ExamPaper

internal class ExamPaperContentLambda(
    private val submitted: Boolean,
    private val paper: ExamPaper,
    private val score: Int,
    private val answers: Map<String, String>,
    private val grading: Map<String, Boolean>,
    private val onAnswerChange: (String, String) -> Unit,
    private val onSubmit: () -> Unit,
    private val onRegenerate: () -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        val items = lazyListScope
        items.item { ExamPaperItem(paper)(this) }
        if (submitted) {
            items.item { ExamPaperScoreItem(score, paper, answers, grading)(this) }
        }
        for (sec in paper.sections) {
            items.item { ExamPaperSectionTitle(section = sec)(this) }
            items.items(
                count = sec.questions.size,
                key = { idx -> "${sec.title}#$idx" },
            ) { idx ->
                val q = sec.questions[idx]
                // An unanswered question gets an empty string, and correct stays null when grading
                // has no entry for it.
                val ans = answers[q.content].orEmpty()
                val correct = grading[q.content]
                ExamQuestionCard(
                    question = q,
                    answer = ans,
                    correct = correct,
                    submitted = submitted,
                    onAnswerChange = { onAnswerChange(q.content, it) },
                )
            }
        }
        items.item { ExamPaperActions(submitted = submitted, onSubmit = onSubmit, onRegenerate = onRegenerate)(this) }
        items.item {
            aiAssistantPanel(
                pageName = "智能试卷",
                extraContext = {
                    buildString {
                        append("试卷：").append(paper.title.ifEmpty { "${paper.gradeDesc}${paper.subjectName}试卷" })
                        append("（总分 ").append(paper.totalScore).append(" 分）")
                        if (submitted) {
                            // Counts only the grading entries whose value is true.
                            val right = grading.count { it.value }
                            append("\n本次得分：").append(score).append(" / ").append(paper.totalScore)
                            append("，正确 ").append(right).append(" 题")
                        }
                    }
                },
                score = score,
            )
        }
    }
}
