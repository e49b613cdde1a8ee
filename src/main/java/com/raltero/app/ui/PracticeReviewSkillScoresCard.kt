/*
 * Renders a card body that shows five skill scores for a practice review, each as a bar out of 10,
 * under a bar-chart header. The label set depends on the scene: "other" gets general communication
 * labels, and every other scene gets sales-oriented ones. Both sets read the same five keys from
 * skillScores.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart

@Composable
fun PracticeReviewSkillScoresCard(sceneId: String, skillScores: Map<String, Any?>) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.BarChart,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "技能评分",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Only the exact string "other" switches label sets. The keys stay the same, so one score
        // map works for either scene, and list order fixes display order.
        val skillKeys = if (sceneId == "other") listOf(
            "opening" to "开场引导",
            "discovery" to "信息获取",
            "recommendation" to "观点表达",
            "objection" to "分歧处理",
            "closing" to "收尾共识",
        ) else listOf(
            "opening" to "开场建立关系",
            "discovery" to "需求挖掘",
            "recommendation" to "产品推荐",
            "objection" to "异议处理",
            "closing" to "结束语/促成",
        )

        // Only these five keys are read, so any extra map entries are never shown. A missing key,
        // a null, or a non-Number value such as the string "7" shows as 0.0, while an Int 7
        // becomes 7.0.
        skillKeys.forEach { (key, label) ->
            val score = (skillScores[key] as? Number)?.toDouble() ?: 0.0
            // The scale is fixed at 10.0 for every skill, and nothing here clamps scores above it.
            SkillScoreBar(label = label, score = score, max = 10.0)
        }
    }
}
