/*
 * Lays out an exam paper as one lazy list and renders each question as a card whose type label and
 * color come from its questionType. ExamPaperContent passes the paper, answers, per-question
 * grading, submitted flag and score, together with the three callbacks, into
 * ExamPaperContentLambda, which builds the list items. ExamQuestionCard likewise hands its card
 * body to ExamQuestionCardLambda. The answer and grading maps are read here and never changed;
 * changes flow out through onAnswerChange, onSubmit and onRegenerate.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.ExamPaper
import com.raltero.app.engine.ExamQuestion

/** 试卷正文：卷头、得分（提交后）、各大题与题目、提交/重新出卷、AI 助手 */
@Composable
fun ExamPaperContent(
    padding: PaddingValues,
    paper: ExamPaper,
    answers: Map<String, String>,
    grading: Map<String, Boolean>,
    submitted: Boolean,
    score: Int,
    onAnswerChange: (String, String) -> Unit,
    onSubmit: () -> Unit,
    onRegenerate: () -> Unit,
) {
    // The Scaffold padding is applied to the list itself, and the 16dp content padding then insets
    // the items inside it, with 12dp between items.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ExamPaperContentLambda(submitted, paper, score, answers, grading, onAnswerChange, onSubmit, onRegenerate)
    )
}

/** 一道题：题型、分值与难度、题干、选项或作答框；提交后显示对错、正确答案与解析 */
@Composable
fun ExamQuestionCard(question: ExamQuestion, answer: String, correct: Boolean?, submitted: Boolean, onAnswerChange: (String) -> Unit) {
    // Only the three listed type codes get their own label; any other code, such as "essay", falls
    // through to rose and 解答题.
    val (typeColor, typeText) = when (question.questionType) {
        "choice" -> ThemeColors.skyTone() to "选择题"
        "judge" -> ThemeColors.amberTone() to "判断题"
        "fill" -> ThemeColors.tealTone() to "填空题"
        else -> ThemeColors.roseTone() to "解答题"
    }
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The card body is built by ExamQuestionCardLambda and invoked with the card's ColumnScope
        // receiver.
        ExamQuestionCardLambda(question, submitted, answer, onAnswerChange, correct, typeColor, typeText)(this)
    }
}
