package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = ExamPaperContentLambda(submitted, paper, score, answers, grading, onAnswerChange, onSubmit, onRegenerate)
    )
}

/** 一道题：题干与分值、选项、作答框；提交后显示对错与正确答案 */
@Composable
fun ExamQuestionCard(question: ExamQuestion, answer: String, correct: Boolean?, submitted: Boolean, onAnswerChange: (String) -> Unit) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("${question.content}（${question.score}分）", style = MaterialTheme.typography.bodyMedium)
            question.options.forEach { Text(it, fontSize = 13.sp) }
            OutlinedTextField(
                value = answer,
                onValueChange = onAnswerChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = !submitted,
                placeholder = ExamPaperScreenLambda8,
            )
            if (submitted && correct != null) {
                Text(
                    if (correct) "回答正确" else "回答错误 · 正确答案：${question.correctAnswer}",
                    color = if (correct) CorrectGreen else WrongRed,
                    fontSize = 13.sp,
                )
                if (!correct && question.explanation.isNotBlank()) Text("解析：${question.explanation}", fontSize = 12.sp)
            }
        }
    }
}
