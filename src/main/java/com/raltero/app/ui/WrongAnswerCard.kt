/*
 * Chooses a colour for a wrong answer from keywords in its error type, then hands the card's
 * content to WrongAnswerCardContentLambda with that colour and the resolved type.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SyncWrongAnswer

/** 错题卡片：错因类型按审题/计算/概念/其他着色 */
@Composable
fun WrongAnswerCard(wrong: SyncWrongAnswer, onMarkMastered: () -> Unit, onShare: () -> Unit) {
    // A blank error type becomes "其他错误". That text contains none of the keywords below, so it gets
    // the other-error colour.
    val type = wrong.errorType.ifBlank { "其他错误" }
    // These are substring checks tried in order, and the first match wins. For example, "计算与概念错误"
    // gets the calculation colour.
    val color: Color = when {
        "计算" in type -> calculationErrorColor()
        "概念" in type -> conceptErrorColor()
        "审题" in type || "阅读" in type -> readingErrorColor()
        else -> otherErrorColor()
    }
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        // The resolved type, including the fallback, is passed to the content rather than the raw
        // errorType.
        WrongAnswerCardContentLambda(wrong, color, onShare, type, onMarkMastered).invoke(this)
    }
}
