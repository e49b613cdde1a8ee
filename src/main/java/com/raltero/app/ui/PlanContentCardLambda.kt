/*
 * Draws the body of a training-plan card. It shows an icon badge beside the plan title, an
 * optional row for the plan's weak dimension (its label, a tinted chip and a score out of ten) and
 * an optional description underneath. The plan and two lookup maps keyed by dimension key are
 * captured at construction, and invoke reads them during composition, so it must be called from a
 * composable context. A missing label and a missing color fall back independently.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FitnessCenter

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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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
import com.raltero.app.data.TrainingPlan

internal class PlanContentCardLambda(
    private val plan: TrainingPlan,
    private val dimLabels: Map<String, String>,
    private val dimColors: Map<String, Color>,
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // The theme colors are read once here and reused by the badge fill and all secondary text,
        // because MaterialTheme is only readable inside composition.
        val primary = MaterialTheme.colorScheme.primary
        val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant

        Column(modifier = Modifier.padding(16.dp)) {
            // Header: title + weak dimension
            Row {
                // The badge is a 36dp rounded square. clip must come before background so the
                // primary fill takes the rounded shape; reversed, the square corners would still
                // be painted.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(primary),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon is decorative, so it has a null content description, and it is
                    // tinted white to stand out against the primary fill.
                    Icon(
                    Icons.Filled.FitnessCenter,
                    null,
                    Modifier.size(20.dp),
                    tint = Color.White,
                )
                }
                Spacer(Modifier.width(12.dp))
                Column {
                    // A blank or whitespace-only title falls back to a fixed default string, so
                    // the header never shows an empty title line.
                    Text(
                        plan.planTitle.ifBlank { "个性化训练计划" },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The whole weak-dimension row is skipped when the key is blank, so neither
                    // map is consulted in that case.
                    if (plan.weakDimension.isNotBlank()) {
                        // An unknown key is shown as the raw key, and a missing color falls back
                        // to light gray, so a dimension absent from both maps still renders.
                        val weakLabel = dimLabels[plan.weakDimension] ?: plan.weakDimension
                        val weakColor = dimColors[plan.weakDimension] ?: Color.LightGray
                        Row {
                            Text(
                                "重点补强",
                                color = onSurfaceVariant,
                                fontSize = 12.sp,
                            )
                            // The chip background is the dimension color at 15% alpha, and the
                            // label text uses the full color for contrast.
                            Surface(
                                shape = RoundedCornerShape(4.dp),
                                color = weakColor.copy(alpha = 0.15f),
                            ) {
                                Text(
                                    weakLabel,
                                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                    color = weakColor,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                            Spacer(Modifier.width(4.dp))
                            // The score is formatted to one decimal with half-up rounding and the
                            // default locale, so 6.46 renders as "6.5/10" and the separator may be
                            // a comma.
                            Text(
                                "${"%.1f".format(plan.weakScore)}/10",
                                color = weakColor,
                                fontSize = 11.sp,
                            )
                        }
                    }
                }
            }

            // The description and its 8dp gap are both omitted when it is blank, so no stray
            // spacing is left under the header.
            if (plan.planDescription.isNotBlank()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    plan.planDescription,
                    color = onSurfaceVariant,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}
