/*
 * Draws the plan header: a trending-up icon beside a bold heading, with the plan's weekSummary
 * text under the heading. The icon and the heading share the cyan tone from ThemeColors, and the
 * summary uses a fixed dark-green color. The TrainingPlan is supplied at construction. The caller
 * draws the header by invoking the instance with no arguments, as PlanHeaderItem does inside its
 * card.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.TrainingPlan

class PlanHeaderContent(private val plan: TrainingPlan) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.padding(12.dp)) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(imageVector = Icons.AutoMirrored.Filled.TrendingUp, contentDescription = null, tint = ThemeColors.cyanTone(), modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Column {
                Text("本周成长目标", color = ThemeColors.cyanTone(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                Text(plan.weekSummary, color = Color(0xFF1B5E20), fontSize = 12.sp, lineHeight = 17.sp)
            }
        }
    }
}
