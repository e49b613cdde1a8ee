/*
 * Renders the inner content of an AI message bubble: a small circular badge beside a column that
 * shows either a structured review or, when no parsed review is given, the message's raw content.
 * The review map is read leniently: most fields use safe casts with empty or null fallbacks, so a
 * missing or wrongly typed entry just hides its section. Sections always appear in the same order:
 * overall score with a banded label, summary, two bulleted lists, then per-skill bars. The overall
 * score uses the thresholds 80 and 60, and skill scores use 8 and 6, both mapping to the same
 * three theme colours.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Message
import com.raltero.app.ui.components.BodyText

/**
 * A non-null parsedReview always takes precedence. The message content is then never shown, even
 * if every review field is absent, which leaves only the heading text.
 */
@Composable
internal fun MessageBubbleContent(
    parsedReview: Map<*, *>?,
    message: Message
) {
    Row(modifier = Modifier.padding(8.dp)) {
        Box(
            modifier = Modifier.size(24.dp).background(MaterialTheme.colorScheme.tertiary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "AI", color = MaterialTheme.colorScheme.onTertiary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.width(6.dp))
        // The weight lets this column fill the width left after the 24dp badge and 6dp spacer, so
        // long text wraps instead of overflowing the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = "AI\u5efa\u8bae", color = MaterialTheme.colorScheme.tertiary, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelSmall)
            Spacer(modifier = Modifier.height(2.dp))
            if (parsedReview != null) {
                val rawScore = parsedReview["score"] as? Number
                // toInt truncates toward zero, so a score of 79.9 becomes 79 and falls in the
                // middle band rather than the top one.
                val score: Int? = (rawScore as? Number)?.toInt()
                val summary = parsedReview["summary"] as? String
                // If the value is absent or not a List, an empty list is used, and the isNotEmpty
                // check below then skips the whole section.
                val strengths: List<*> = (parsedReview["strengths"] as? List<*>) ?: emptyList<Any?>()
                val improvements: List<*> = (parsedReview["improvements"] as? List<*>) ?: emptyList<Any?>()
                val skillScores: Map<*, *> = (parsedReview["skillScores"] as? Map<*, *>) ?: emptyMap<Any?, Any?>()
                if (score != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The colour and the label beside it use the same thresholds, so they
                        // always agree. For example, 85 gives the top band, 60 gives the middle
                        // band, and 59 gives the last band.
                        Text(text = "${score}\u5206", color = when {
                            score >= 80 -> ThemeColors.bronzeTone()
                            score >= 60 -> ThemeColors.classicalPoemColor()
                            else -> ThemeColors.proseColor()
                        }, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = when {
                            score >= 80 -> "\u4f18\u79c0"
                            score >= 60 -> "\u826f\u597d"
                            else -> "\u9700\u52a0\u5f3a"
                        }, color = ThemeColors.textPrimary().copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                }
                // A summary that is empty or only whitespace is skipped entirely, including its
                // trailing spacer.
                if (summary != null && summary.isNotBlank()) {
                    BodyText(text = summary, fontSize = 14.sp, lineHeight = 18.sp, color = ThemeColors.textPrimary())
                    Spacer(modifier = Modifier.height(4.dp))
                }
                if (strengths.isNotEmpty()) {
                    Text(text = "\u4eae\u70b9", color = ThemeColors.bronzeTone(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    // Each entry is shown through toString, so a number or nested map shows its
                    // string form and a null entry shows the text null.
                    for (s in strengths) {
                        Row(modifier = Modifier.padding(start = 4.dp, top = 1.dp)) {
                            Text(text = "\u2022", color = ThemeColors.bronzeTone(), fontSize = 11.sp)
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = s.toString(), color = ThemeColors.textPrimary(), fontSize = 11.sp, lineHeight = 16.sp)
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                }
                if (improvements.isNotEmpty()) {
                    Text(text = "\u6539\u8fdb", color = ThemeColors.classicalPoemColor(), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    for (s in improvements) {
                        Row(modifier = Modifier.padding(start = 4.dp, top = 1.dp)) {
                            Text(text = "\u2022", color = ThemeColors.classicalPoemColor(), fontSize = 11.sp)
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = s.toString(), color = ThemeColors.textPrimary(), fontSize = 11.sp, lineHeight = 16.sp)
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                }
                if (skillScores.isNotEmpty()) {
                    // Only these five keys get fixed labels. Any other key is shown as the raw
                    // key. Rows follow the map's own iteration order, not this order.
                    val skillLabels = mapOf(
                        "opening" to "\u5f00\u573a",
                        "discovery" to "\u9700\u6c42\u6316\u6398",
                        "recommendation" to "\u65b9\u6848\u63a8\u8350",
                        "objection" to "\u5f02\u8bae\u5904\u7406",
                        "closing" to "\u6536\u5c3e\u6210\u4ea4"
                    )
                    HorizontalDivider(modifier = Modifier.padding(vertical = 2.dp), color = ThemeColors.textPrimary().copy(alpha = 0.15f))
                    for (e in skillScores.entries) {
                        // Keys must be strings. Unlike the safe casts above, this cast throws
                        // ClassCastException on any other key type.
                        val key = e.key as String
                        val rawValue = e.value
                        // A null or non-numeric value shows as 0, with an empty bar and the lowest
                        // colour band. Fractions are truncated, so 7.9 shows as 7.
                        val sv = (rawValue as? Number)?.toInt() ?: 0
                        val label: String = skillLabels[key] ?: key
                        Row(modifier = Modifier.padding(vertical = 1.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The fixed 60dp label width makes every bar start at the same x
                            // position, whatever the label length.
                            Text(text = label, modifier = Modifier.width(60.dp), color = ThemeColors.textPrimary().copy(alpha = 0.7f), fontSize = 10.sp)
                            // Bar colour follows the same bands as the label: 8 and up, 6 and up, below 6
                            LinearProgressIndicator(
                                progress = { sv / 10f },
                                modifier = Modifier.weight(1f).height(4.dp).clip(RoundedCornerShape(2.dp)),
                                color = when {
                                    // The bar reads sv as a ten-point scale: a value of 7 gives
                                    // progress 0.7 and falls in the middle colour band.
                                    sv >= 8 -> ThemeColors.bronzeTone()
                                    sv >= 6 -> ThemeColors.classicalPoemColor()
                                    else -> ThemeColors.proseColor()
                                },
                                trackColor = ThemeColors.textPrimary().copy(alpha = 0.1f)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // The number shown is the truncated integer, so it always matches the
                            // value used for the bar and its colour.
                            Text(text = sv.toString(), color = ThemeColors.textPrimary(), fontSize = 10.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            } else {
                // The plain-content fallback uses a 20sp line height, while the review summary
                // above uses 18sp.
                BodyText(text = message.content, fontSize = 14.sp, lineHeight = 20.sp, color = ThemeColors.textPrimary())
            }
        }
    }
}
