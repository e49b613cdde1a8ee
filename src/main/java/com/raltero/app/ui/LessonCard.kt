/*
 * Shows one lesson as a full-width card with 12dp corners. Taps go through LessonCardClick around
 * onClick, and LessonCardContent, given onChallenge, the lesson and the colour, fills the card's
 * column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.data.Lesson

/** 课文卡片：点卡片进入单词学习，闯关按钮直接开始闯关 */
@Composable
internal fun LessonCard(lesson: Lesson, categoryColor: Color, onClick: () -> Unit, onChallenge: () -> Unit) {
    Card(onClick = LessonCardClick(onClick), modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        LessonCardContent(onChallenge, lesson, categoryColor).invoke(this)
    }
}
