/*
 * Draws the skill score block: a header row with an icon and a title, then one SkillScoreBar per
 * skill in a fixed order. Scores come from a loosely typed map, so each value is checked for being
 * a number before use. PracticeReviewSkillItem calls this inside its card.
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
import androidx.compose.material.icons.filled.BarChart

@Composable
internal fun ColumnScope.PracticeReviewSkillCard(skillScores: Map<String, Any>) {
    Column(Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.BarChart,
                null,
                Modifier.size(16.dp),
                MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(4.dp))
            Text(
                "技能评分",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        Spacer(Modifier.height(10.dp))

        // 五大技能维度
        val skillItems = listOf(
            "opening" to "开场建立关系",
            "discovery" to "需求挖掘",
            "recommendation" to "产品推荐",
            "objection" to "异议处理",
            "closing" to "结束语/促成"
        )
        for ((key, label) in skillItems) {
            // A missing key, a null or a non-numeric value (for example the String "8") falls back
            // to 0.0, while an Int 7 becomes 7.0.
            val value = (skillScores[key] as? Number)?.toDouble() ?: 0.0
            // The third argument is the constant 10.0 for all five bars.
            SkillScoreBar(label, value, 10.0)
        }
    }
}
