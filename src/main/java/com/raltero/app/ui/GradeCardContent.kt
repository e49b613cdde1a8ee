/*
 * Draws a grade card as a 64dp-high, full-width Material Card whose whole surface forwards clicks
 * to onClick. GradeCard supplies the Card and gradeCardContent fills it with a pale gradient, a
 * numbered badge, the grade name with an optional last-studied tag, and a fixed subtitle. Every
 * tint comes from groupColor with only its alpha changed, so one color themes the whole card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
private fun gradeCardContent(
    grade: Int,
    gradeName: String,
    groupColor: Color,
    isLastStudied: Boolean,
) {
    // Two-tone gradient background filling the card.
    val color = groupColor
    // The Box fills the card and paints groupColor fading from 14% to 4% alpha, so an opaque group
    // color becomes a faint wash behind the text.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(color.copy(alpha = 0.14f), color.copy(alpha = 0.04f))
                )
            )
    ) {
        // Padding is horizontal only, and vertical centering puts the badge and text in the middle
        // of the card's fixed height.
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Gradient number badge
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(color, color.copy(alpha = 0.75f))
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The badge shows the raw integer, so grade 3 renders as "3" in white over a 36dp
                // rounded square that shades from full groupColor to 75% alpha.
                Text(
                    grade.toString(),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the text column all the row width left after the 36dp badge and the
            // 10dp spacer.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The name uses the theme's onSurface color rather than groupColor, so it
                    // stays readable over the tinted background.
                    Text(gradeName, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    // Marks the grade that was studied last.
                    if (isLastStudied) {
                        Spacer(Modifier.width(6.dp))
                        // The tag is a small rounded surface filled with skyTone() at 16% alpha,
                        // while its text uses skyTone() at full strength.
                        Surface(
                            shape = RoundedCornerShape(4.dp),
                            color = skyTone().copy(alpha = 0.16f)
                        ) {
                            Text(
                                "上次学习",
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                color = skyTone(),
                                fontSize = 10.sp
                            )
                        }
                    }
                }
                // This subtitle is the same constant text for every grade, tinted with groupColor
                // at 80% alpha.
                Text(
                    "上/下册",
                    color = color.copy(alpha = 0.8f),
                    fontSize = 11.sp
                )
            }
        }
    }
}

/** 年级卡片：点击打开该年级；卡片内容见 gradeCardContent */
@Composable
internal fun GradeCard(grade: Int, gradeName: String, groupColor: Color, isLastStudied: Boolean, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().height(64.dp), shape = RoundedCornerShape(14.dp)) {
        gradeCardContent(grade, gradeName, groupColor, isLastStudied)
    }
}
