/*
 * Lays out an analysis message inside a caller's card column, under a fixed heading. Each entry of
 * msg.sections becomes a tinted block with three parts: an accent colour taken from sectionColors
 * by section name, a risk badge picked from the section's opening text, and body lines from
 * splitBulletLines shown as bullets. The raw-text path runs only when there are no sections, so
 * one message never shows both. Nothing is remembered between recompositions, and all output
 * follows from msg and sectionColors.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card body of an analysis message: one colored block per section, each with an
 * optional risk badge and bulleted body lines, or the raw text when there are no sections.
 */
@Composable
internal fun ColumnScope.PsychHelpMessageCardContent(
    msg: PsychHelpMessage,
    sectionColors: Map<String, Color>,
) {
    Column(modifier = Modifier.padding(12.dp)) {
        Text(
            text = "AI 督导分析",
            color = Color(0xFF333333),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Sections render in the iteration order of msg.sections.
        for ((name, content) in msg.sections) {
            // Section names missing from sectionColors fall back to AccentColor, including names
            // spelled differently from the map's keys.
            val accent = sectionColors[name] ?: AccentColor

            // The risk level is looked up in the start of the section only.
            val riskHeader = "$name $content".take(120)

            // The first match wins, checked from high to low, so a header that mentions both high
            // and medium risk gets the high badge. A 4-character name leaves 115 characters of
            // content in the 120-character window, and any level mentioned after that is ignored.
            val riskBadge: RiskBadge? = when {
                riskHeader.contains("高风险") -> RiskBadge("高风险", HighRiskColor)
                riskHeader.contains("中风险") -> RiskBadge("中风险", MediumRiskColor)
                riskHeader.contains("低风险") -> RiskBadge("低风险", LowRiskColor)
                else -> null
            }

            // The block background is the accent at 6% alpha, while the bar and title below use
            // the accent at full strength.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(accent.copy(alpha = 0.06F), RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp, vertical = 8.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .width(3.dp)
                            .height(14.dp)
                            .background(accent, RoundedCornerShape(2.dp)),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = name,
                        color = accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Without a risk keyword, neither the badge nor its gap is emitted, so the
                    // title row ends right after the name.
                    if (riskBadge != null) {
                        Spacer(modifier = Modifier.width(6.dp))
                        // The badge follows the same tint pattern at 15% alpha, with the label in
                        // the full risk colour.
                        Box(
                            modifier = Modifier
                                .background(riskBadge.color.copy(alpha = 0.15F), RoundedCornerShape(6.dp))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                        ) {
                            Text(
                                text = riskBadge.label,
                                color = riskBadge.color,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                val lines = splitBulletLines(content)
                // An empty result from splitBulletLines falls back to the whole content as one
                // plain paragraph, so the content is shown unsplit rather than dropped.
                if (lines.isNotEmpty()) {
                    lines.forEach { line ->
                        Row(modifier = Modifier.padding(top = 3.dp)) {
                            Text(
                                text = "\u2022  ",
                                color = accent,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Text(
                                text = line,
                                color = Color(0xFF444444),
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    }
                } else {
                    Text(
                        text = content,
                        color = Color(0xFF444444),
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                    )
                }
            }
            // This 8 dp gap follows every section, including the last.
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Raw text is ignored whenever any section exists. With no sections and blank raw text,
        // only the heading and its spacer appear.
        if (msg.raw.isNotBlank() && msg.sections.isEmpty()) {
            val rawLines = splitBulletLines(msg.raw)
            if (rawLines.isNotEmpty()) {
                rawLines.forEach { line ->
                    Row(modifier = Modifier.padding(top = 3.dp)) {
                        // No section colour applies here, so the bullet uses AccentColor.
                        Text(
                            text = "\u2022  ",
                            color = AccentColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            text = line,
                            color = Color(0xFF444444),
                            fontSize = 12.sp,
                            lineHeight = 18.sp,
                        )
                    }
                }
            } else {
                Text(
                    text = msg.raw,
                    color = Color(0xFF444444),
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}
