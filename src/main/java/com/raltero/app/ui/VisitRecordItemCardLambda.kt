/*
 * Draws one visit record as a row inside a column: a round badge on the left, then a column
 * holding the name and tags, a place line, and a time and score line. The captured record drives
 * every branch. isExcellent swaps the badge icon, background and tint, and adds a second tag.
 * sessionType picks the first tag's colour. Empty text fields fall back to placeholders. The
 * content is an extension on ColumnScope, so it can only be called from inside a Column's content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Person
import com.raltero.app.data.VisitRecord

/**
 * ColumnScope content for a visit record card. The record is captured at construction, so new data
 * needs a new instance.
 */
internal class VisitRecordItemCardLambda(
    private val record: VisitRecord
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Excellent records get tertiary at 15% alpha and the rest get primary at 12%, so the
            // 36dp circle stays a faint backdrop behind the 18dp icon.
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(
                    if (record.isExcellent) MaterialTheme.colorScheme.tertiary.copy(alpha = 0.15f) else MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                ),
                contentAlignment = Alignment.Center
            ) {
                // The null content description marks the icon as decorative, so the name text
                // beside it carries the meaning.
                Icon(
                    if (record.isExcellent) Icons.Filled.EmojiEvents else Icons.Filled.Person,
                    null,
                    modifier = Modifier.size(18.dp),
                    tint = if (record.isExcellent) pickThemeColor(0xFFE6A817, 0xFFFFCA28) else MaterialTheme.colorScheme.primary
                )
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives this column all the width left after the 36dp badge and the 10dp
            // spacer, which lets the place line below ellipsize instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A blank creator name falls back to a fixed placeholder label rather than
                    // leaving the line empty.
                    Text(
                        record.creatorName.ifEmpty { "未知用户" },
                        fontSize = 14.sp,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    )
                    Spacer(Modifier.width(6.dp))
                    // Only the exact string "practice" gets primaryContainer; any other value,
                    // including an empty one, gets surfaceVariant.
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = if (record.sessionType == "practice") MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
                    ) { VisitRecordItemSessionContent(record) }
                    // The extra tag uses the same pickThemeColor pair as the excellent icon tint,
                    // so the badge and the tag match.
                    if (record.isExcellent) {
                        Spacer(Modifier.width(4.dp))
                        Surface(shape = RoundedCornerShape(4.dp), color = pickThemeColor(0xFFE6A817, 0xFFFFCA28), content = { OrgStatsScreenLambda9() })
                    }
                }
                // Each of the three parts falls back on its own. For example, an empty org and
                // department with scene "A" give "- · - · A", and only an empty scene shows the
                // fixed scene label.
                Text(
                    "${record.orgName.ifEmpty { "-" }} · ${record.department.ifEmpty { "-" }} · ${record.sceneName.ifEmpty { "通用场景" }}",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.outline,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Division and remainder by 60 split the total. For example, 125 gives m = 2
                    // and s = 5. Seconds are not zero-padded, and an hour or more still shows as
                    // minutes, so 3700 gives 61 and 40.
                    val m = record.durationSeconds / 60
                    val s = record.durationSeconds % 60
                    Text(
                        "${record.createdAtStr.ifEmpty { "-" }} · ${m}分${s}秒 · ${record.messageCount}条",
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.8f)
                    )
                    // The score is shown only when it is above zero, so a record with a score of 0
                    // shows no score text.
                    if (record.reviewScore > 0) {
                        Spacer(Modifier.width(6.dp))
                        Text(
                            "AI评分 ${record.reviewScore}",
                            fontSize = 11.sp,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                            color = MaterialTheme.colorScheme.secondary
                        )
                    }
                }
            }
        }
    }
}
