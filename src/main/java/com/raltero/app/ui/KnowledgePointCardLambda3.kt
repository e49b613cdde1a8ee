/*
 * Draws a knowledge-point card's content: a header row, then a detail section that appears only
 * while isExpanded is true. The header row holds a numbered badge, then the title with an optional
 * "新添加" tag and a one-line definition preview, and on the right a mastery chip above a five-dot
 * difficulty meter. Colours come from the theme and from wordColor, slateTone, skyTone and
 * warmTone. All other values and the three callbacks arrive through constructor fields. The class
 * stores no mutable state, so new values need a new instance. The callbacks are only passed on to
 * knowledgePointExpandedContent.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.engine.KnowledgeCard

/**
 * The mastery chip and the difficulty caption show masteryText, masteryColor and diffText exactly
 * as given. Only the dot meter reads point.difficulty directly, so the caller must keep the
 * caption and the dots consistent.
 */
internal class KnowledgePointCardLambda3(
    private val isExpanded: Boolean,
    private val index: Int,
    private val point: SyncKnowledgePoint,
    private val isRecent: Boolean,
    private val masteryColor: Color,
    private val masteryText: String,
    private val diffText: String,
    private val loading: Boolean,
    private val card: KnowledgeCard?,
    private val repackageText: String?,
    private val prereqs: List<String>,
    private val loadingRelated: Boolean,
    private val relatedText: String?,
    private val onExercise: (String) -> Unit,
    private val onAdvanced: () -> Unit,
    private val onNotUnderstood: (String) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        // This 16dp padding wraps both the header and the expanded section, so the expanded
        // content lines up with the header's inset.
        Column(modifier = Modifier.padding(16.dp)) {
            // ───── Index + Title ─────
                    val indexColors =
                        if (isExpanded) listOf(wordColor(), slateTone())
                        else listOf(
                            MaterialTheme.colorScheme.surfaceVariant,
                            MaterialTheme.colorScheme.surfaceVariant
                        )
                    // Expanded cards show white digits on the gradient. Collapsed cards use
                    // onSurface at 60% alpha, which stays readable on the plain surfaceVariant
                    // fill.
                    val indexTextColor =
                        if (isExpanded) Color.White
                        else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    // 序号（渐变背景）
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // When collapsed, both gradient stops are the same surfaceVariant colour,
                        // so linearGradient paints a solid fill. One Box therefore covers both
                        // states.
                        Box(
                            modifier = Modifier.size(30.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .background(
                                    Brush.linearGradient(
                                        colors = indexColors
                                    )
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The index is shown exactly as passed in, so index 3 reads "3"; no
                            // offset is added here.
                            Text(
                                "$index",
                                color = indexTextColor,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Spacer(Modifier.width(10.dp))
                        // weight(1f) gives this column all the width left after the 30dp badge,
                        // the 10dp and 8dp spacers and the right-hand tag column. A long title
                        // therefore shrinks instead of pushing the tags off the card.
                        Column(modifier = Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // With fill = false, the title takes only the width it needs, so
                                // the tag sits right after a short title. Its width is still
                                // capped at the space left, so a long title cannot push the tag
                                // out.
                                Text(
                                    point.title, fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.titleSmall,
                                    maxLines = 1, modifier = Modifier.weight(1f, fill = false)
                                )
                                // 新添加标签
                                if (isRecent) {
                                    // This spacer is emitted only together with the tag, so titles
                                    // without the tag have no trailing gap.
                                    Spacer(Modifier.width(6.dp))
                                    Surface(
                                        shape = RoundedCornerShape(4.dp),
                                        color = skyTone().copy(alpha = 0.16f)
                                    ) {
                                        Text(
                                            "新添加",
                                            modifier = Modifier.padding(
                                                horizontal = 6.dp,
                                                vertical = 2.dp
                                            ),
                                            fontSize = 9.sp,
                                            fontWeight = FontWeight.Bold,
                                            color = slateTone()
                                        )
                                    }
                                }
                            }
                            // 简短定义预览
                            Text(
                                text = point.definition.ifBlank { "点击展开 AI 讲解" },
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f),
                                style = MaterialTheme.typography.bodySmall,
                                fontSize = 11.sp, maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.padding(top = 2.dp)
                            )
                        }

                        // Despite its indentation, the column below is still inside the header
                        // Row, as its third child. It stays at the right edge because the title
                        // column takes the flexible width.
                        Spacer(Modifier.width(8.dp))

            // ───── 掌握度 + 难度标签 ─────
                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    // One input colours both parts of the chip: masteryColor at 12% alpha behind
                    // text in full masteryColor.
                    Surface(shape = RoundedCornerShape(8.dp),
                        color = masteryColor.copy(alpha = 0.12f)) {
                        Text(masteryText, color = masteryColor,
                            fontSize = 9.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(Modifier.height(4.dp))
                    Surface(
                        shape = RoundedCornerShape(6.dp),
                        color = warmTone().copy(alpha = 0.12f)
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                horizontal = 6.dp,
                                vertical = 2.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Draws five dots with centers in dp converted to px: x = 2, 4, 6, 8,
                            // 10 dp and y = 5 dp. The radius is 1.5dp converted to px.
                            Canvas(modifier = Modifier.size(10.dp)) {
                                // Dot i is filled when i <= point.difficulty. For example,
                                // difficulty 3 fills dots 1 to 3 and fades dots 4 and 5 to 30%
                                // alpha. A difficulty of 0 or less fades all five dots, and 6 or
                                // more fills all of them.
                                for (i in 1..5) {
                                    // At density 2.0, 2.dp.toPx() is 4px, so dot 1 is centred at
                                    // 4px and dot 5 at 20px.
                                    val cx = i * 2.dp.toPx()
                                    drawCircle(
                                        color =
                                            if (i <= point.difficulty)
                                                warmTone()
                                            else
                                                warmTone().copy(alpha = 0.3f),
                                        radius = 1.5.dp.toPx(), center = Offset(cx, 5.dp.toPx())
                                    )
                                }
                            }
                            Spacer(Modifier.width(3.dp))
                            // The caption uses the same warmTone as the filled dots, so the text
                            // and the meter read as one badge.
                            Text(
                                diffText, fontWeight = FontWeight.Bold,
                                fontSize = 9.sp, color = warmTone()
                            )
                        }
                    }
                }
                    }

            // ───── 展开内容 ─────
            AnimatedVisibility(visible = isExpanded) {
                // AnimatedVisibility animates this section in and out as isExpanded changes. The
                // loading flags, card, texts and callbacks are passed through unchanged.
                knowledgePointExpandedContent(loading,
                    card, repackageText, prereqs, loadingRelated, relatedText,
                    onExercise, onAdvanced, onNotUnderstood)
            }
        }
    }
}
