/*
 * Draws the body of one wrong-answer card from a SyncWrongAnswer plus an error-type colour and
 * label supplied by the caller, as a single padded column laid out top to bottom. The header row
 * puts the error-type badge on the left and pushes the share button and mastery badge to the
 * right. The masteryStatus string decides three things: the badge colour, the badge label, and
 * whether the bottom button appears. Both callbacks are passed straight to click handlers, and no
 * state is kept here.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.data.SyncWrongAnswer
import com.raltero.app.ui.components.AppText
import units.TextSizes

// Card body: error type and mastery badges, question, both answers, AI explanation and the "mastered" action.
internal class WrongAnswerCardContentLambda(
    private val wrong: SyncWrongAnswer,
    private val errorTypeColor: Color,
    private val onShare: () -> Unit,
    private val errorTypeText: String,
    private val onMarkMastered: () -> Unit
) {
    /**
     * Reads only the constructor values. Any change caused by sharing or marking happens in
     * whoever owns the two lambdas.
     */
    @Composable
    fun invoke(
        cardScope: ColumnScope
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The badge background is the error colour at 12% alpha behind text in the full
                // colour, which gives a tinted pill that always matches its text.
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = errorTypeColor.copy(alpha = 0.12f)
                ) {
                    Text(
                        errorTypeText,
                        color = errorTypeColor,
                        fontSize = TextSizes.sp(11),
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.padding(
                            horizontal = 8.dp,
                            vertical = 3.dp
                        )
                    )
                }
                // The weighted spacer takes all leftover row width, so the share icon and status
                // badge sit at the right end while the error badge stays left.
                Spacer(Modifier.weight(1f))
                // The button is fixed at 28dp so it fits the small badge row. Its icon comes from
                // a shared composable, and a click calls onShare directly.
                IconButton(
                    onClick = onShare,
                    modifier = Modifier.size(28.dp),
                    content = { ComposableSingletonsWrongAnswerScreenKtLambda5_1() }
                )
                // Only the exact strings "mastered" and "reviewing" are matched. Any other value,
                // such as "Mastered", an empty string or an unknown status, falls to the else
                // branch and gets the error colour.
                val displayStatusColor = when (wrong.masteryStatus) {
                    "mastered" -> cyanTone()
                    "reviewing" -> wordColor()
                    else -> conceptErrorColor()
                }
                // This uses the same three-way split as the colour, so the label and the colour
                // always agree. Every unmatched status shows the not-mastered label.
                val statusText = when (wrong.masteryStatus) {
                    "mastered" -> "已掌握"
                    "reviewing" -> "复习中"
                    else -> "未掌握"
                }
                // This uses the same tinted pill scheme as the error badge, but keyed on the
                // mastery colour.
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = displayStatusColor.copy(alpha = 0.12f)
                ) {
                    Text(
                        statusText,
                        color = displayStatusColor,
                        fontSize = TextSizes.sp(11),
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier.padding(
                            horizontal = 8.dp,
                            vertical = 3.dp
                        )
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Text(
                "题目",
                fontSize = TextSizes.sp(12),
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium
            )
            // Long questions are cut after three lines so each card stays compact in the list.
            Text(
                wrong.questionContent,
                modifier = Modifier.padding(top = 2.dp),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 3
            )
            Spacer(Modifier.height(6.dp))
            // The two equal-weight columns split the row width in half whatever the answers'
            // lengths. For example, a short student answer still leaves the correct answer only
            // half the width.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.weight(1f)) {
                    // The student's answer is labelled in the error colour, and the correct answer
                    // in cyanTone, the same colour the mastered badge uses.
                    Text(
                        "你的答案",
                        color = conceptErrorColor(),
                        fontSize = TextSizes.sp(11),
                        style = MaterialTheme.typography.labelSmall
                    )
                    // Each answer is limited to two lines.
                    Text(
                        wrong.studentAnswer,
                        fontSize = TextSizes.sp(12),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 2
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "正确答案",
                        color = cyanTone(),
                        fontSize = TextSizes.sp(11),
                        style = MaterialTheme.typography.labelSmall
                    )
                    Text(
                        wrong.correctAnswer,
                        fontSize = TextSizes.sp(12),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 2
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // The explanation sits in a card filled with deepOrangeTone. It is shown through
            // AppText with no line limit, so a long explanation makes the card taller.
            Card(
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = deepOrangeTone())
            ) {
                AppText(
                    text = wrong.aiExplanation,
                    fontSize = TextSizes.sp(12),
                    modifier = Modifier.padding(10.dp)
                )
            }
            // This is an exact string comparison. A "reviewing" status or any unknown status still
            // shows the button, and it disappears only once the status equals "mastered".
            if (wrong.masteryStatus != "mastered") {
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The weight and the full-width row make this single button span the whole
                    // width, so spacedBy has nothing to separate here. A click calls
                    // onMarkMastered.
                    Button(
                        onClick = onMarkMastered,
                        modifier = Modifier
                            .weight(1f)
                            .height(36.dp),
                        shape = RoundedCornerShape(8.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        content = { ComposableSingletonsWrongAnswerScreenKtLambda6_1() }
                    )
                }
            }
        }
    }
}
