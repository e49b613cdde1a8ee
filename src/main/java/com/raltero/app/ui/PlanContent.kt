/*
 * Returns a composable lambda that renders the service plan card: a header row with a fixed title,
 * then up to four sections read from the plan map by key. A section is shown only when its value
 * has the expected type and is non-empty. A missing key, a null, or a value of another type
 * therefore drops that section instead of failing. The sections always keep the same order: goal,
 * needed info, recommendations, next steps.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb

/**
 * 练习复盘报告中服务方案卡片的内容：目标、待补充信息、方案建议与下一步行动，
 * 为空的部分不显示。
 */
internal fun PlanContent(
    plan: Map<String, Any?>,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.Lightbulb,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = "服务方案与建议",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(Modifier.height(10.dp))

        // The safe cast yields null for a non-String value, which falls back to an empty string.
        // isNotBlank also hides a goal made only of whitespace, such as "  ".
        val goal = plan["goal"] as? String ?: ""
        if (goal.isNotBlank()) {
            ReportRow(label = "服务目标", value = goal)
        }

        // Any List type is accepted, whatever its element type. Each element is shown through
        // toString, so a null element appears as the text "null".
        val keyInfo = (plan["key_info_needed"] as? List<*>) ?: emptyList<Any>()
        if (keyInfo.isNotEmpty()) {
            ReportListRow(
                label = "待补充信息",
                items = keyInfo.map { it.toString() },
            )
        }

        val recommendations = (plan["recommendations"] as? List<*>) ?: emptyList<Any>()
        if (recommendations.isNotEmpty()) {
            ReportListRow(
                label = "方案与建议",
                items = recommendations.map { it.toString() },
            )
        }

        val nextSteps = (plan["next_steps"] as? List<*>) ?: emptyList<Any>()
        if (nextSteps.isNotEmpty()) {
            ReportListRow(
                label = "下一步行动",
                items = nextSteps.map { it.toString() },
            )
        }
    }
}
