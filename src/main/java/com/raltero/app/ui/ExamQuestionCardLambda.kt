/*
 * Renders one exam question inside a card's column using only constructor values; the caller owns
 * the answer state and receives every edit through onAnswerChange. Questions with options show
 * radio rows whose selection is derived from studentAnswer, while questions without options show a
 * free-text field that is disabled once submitted. After submission a result panel, styled by
 * isCorrect, shows the correct answer and any explanation. A null isCorrect is styled the same as
 * false.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.ExamQuestion

/**
 * Content of an exam question card: type chip, score and difficulty stars,
 * the question text, the answer input and, once submitted, the result panel.
 */
class ExamQuestionCardLambda(
        val question: ExamQuestion,
        val submitted: Boolean,
        val studentAnswer: String,
        val onAnswerChange: (String) -> Unit,
        val isCorrect: Boolean?,
        val typeColor: Color,
        val typeText: String
) {
    /**
     * As an operator invoke, an instance can be called like a composable lambda with the card's
     * ColumnScope.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The chip background is typeColor at 12% alpha, so the label and its backdrop
                // always share one hue.
                Surface(shape = RoundedCornerShape(6.dp), color = typeColor.copy(alpha = 0.12f)) {
                    Text(
                        text = typeText,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        color = typeColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The score gets the "分" suffix, so a score of 5 displays as "5分".
                val text = "${question.score}分"
                Text(text = text, color = ThemeColors.otherErrorColor(), fontSize = 12.sp)
                // A weighted spacer takes up all leftover row width, which pushes the stars to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Five stars, filled up to the question's difficulty
                for (i in 0 until 5) {
                    // With difficulty 3, indices 0–2 are filled and 3–4 are outlined; any
                    // difficulty of 5 or more fills all five, and 0 or less fills none.
                    Icon(
                        imageVector = if (i < question.difficulty) Icons.Filled.Star else Icons.Filled.StarBorder,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = ThemeColors.starTone()
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = question.content, fontSize = 15.sp)
            if (question.options.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                for (opt in question.options) {
                    // Trimming lets an answer such as " 北京 " still match its option.
                    val trimmed = studentAnswer.trim()
                    // An option counts as selected when the trimmed answer equals the option's
                    // text after its first "."; for "A. 北京" that text is "北京". With no "." the
                    // whole option text is used. An option with nothing after its "." reads as
                    // selected only for a blank answer.
                    val isSelected = trimmed == opt.substringAfter(".").trim()
                    // Both the row and its radio button report the same stripped text, so the
                    // stored answer is "北京" rather than "A. 北京". That is the form the isSelected
                    // comparison expects.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onAnswerChange(opt.substringAfter(".").trim()) }
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = isSelected,
                            onClick = { onAnswerChange(opt.substringAfter(".").trim()) }
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The full option text, letter prefix included, is displayed, even though
                        // only the part after "." is stored.
                        Text(text = opt, fontSize = 14.sp)
                    }
                }
            } else {
                Spacer(modifier = Modifier.height(8.dp))
                // Edits pass to onAnswerChange untrimmed. Setting enabled to !submitted freezes
                // the text once the paper is submitted.
                OutlinedTextField(
                    value = studentAnswer,
                    onValueChange = onAnswerChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !submitted,
                    placeholder = { Text("请输入答案") },
                    maxLines = 3,
                    minLines = 1,
                    shape = RoundedCornerShape(8.dp)
                )
            }
            if (submitted) {
                Spacer(modifier = Modifier.height(10.dp))
                // The comparison is against true because isCorrect is nullable; an ungraded null
                // falls into the coral, error-styled branch.
                val containerColor = if (isCorrect == true) ThemeColors.tealTone() else ThemeColors.coralTone()
                Card(
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = containerColor)
                ) {
                    Column(modifier = Modifier.padding(10.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = if (isCorrect == true) Icons.Filled.CheckCircle else Icons.Filled.Cancel,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = if (isCorrect == true) ThemeColors.successTone() else ThemeColors.errorTone()
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = if (isCorrect == true) "回答正确" else "回答错误",
                                color = if (isCorrect == true) ThemeColors.successTone() else ThemeColors.errorTone(),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        Spacer(modifier = Modifier.height(6.dp))
                        // The correct answer is shown whether the student was right or wrong.
                        Text(
                            text = "正确答案：${question.correctAnswer}",
                            color = ThemeColors.successTone(),
                            fontSize = 13.sp
                        )
                        // When the explanation is blank, both the "解析：" line and its spacer are
                        // left out, so no empty label appears.
                        if (question.explanation.isNotBlank()) {
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                text = "解析：" + question.explanation,
                                color = ThemeColors.otherErrorColor(),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
