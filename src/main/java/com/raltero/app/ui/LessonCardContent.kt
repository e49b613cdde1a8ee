/*
 * Draws one lesson row inside a column scope. The row holds an order badge, the title with an
 * optional category chip, a challenge button and a trailing arrow. The badge and chip are tinted
 * with the category colour passed in.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Lesson

internal class LessonCardContent(
    private val onChallenge: () -> Unit,
    private val lesson: Lesson,
    private val categoryColor: Color
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // Only the middle column is weighted, so the badge, button and arrow keep their natural
        // widths and the column takes whatever width is left.
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Lesson order badge
            Box(
                modifier = Modifier.size(36.dp).padding(4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The 36dp badge has 4dp padding, which leaves a 28dp area with the order number
                // centred in it.
                Text(
                    text = lesson.lessonOrder.toString(),
                    color = categoryColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = lesson.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
                // A blank category, whether empty or whitespace only, shows no chip at all instead
                // of an empty coloured pill.
                if (lesson.category.isNotBlank()) {
                    // The chip background is the category colour at 12 percent alpha and its text
                    // uses the same colour at full strength, so the two stay matched for any
                    // colour.
                    Surface(
                        modifier = Modifier.padding(top = 4.dp),
                        shape = RoundedCornerShape(4.dp),
                        color = categoryColor.copy(alpha = 0.12f),
                    ) {
                        Text(
                            text = lesson.category,
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            color = categoryColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
            // Tapping calls onChallenge. The 8dp horizontal padding keeps the button compact
            // beside the title.
            OutlinedButton(
                onClick = onChallenge,
                contentPadding = PaddingValues(horizontal = 8.dp),
                content = { ComposableSingletonsWordLessonScreenKtLambda5_1() },
            )
            // A null contentDescription makes accessibility services skip the arrow as decorative.
            // The grey tint at half alpha keeps it subdued.
            Icon(
                imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Gray.copy(alpha = 0.5f),
            )
        }
    }
}
