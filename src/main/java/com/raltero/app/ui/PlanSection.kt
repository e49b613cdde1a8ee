/*
 * Renders the plan card: a header with a lightbulb icon, then up to four entries from the plan map
 * in a fixed order, one goal row followed by three list rows. Each entry appears only when its key
 * holds the expected type and is non-blank or non-empty; otherwise it is left out without error.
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

@Composable
fun ColumnScope.PlanSection(plan: Map<String, Any?>) {
    Column(modifier = Modifier.padding(14.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Lightbulb, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(4.dp))
            Text("服务方案与建议", color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
        // Below, the goal is kept only as a non-blank String, so a numeric goal is dropped rather
        // than converted, and each list shows only when non-empty, with items stringified by
        // template so a null element prints as "null" and a nested map shows its toString form.
        Spacer(Modifier.height(10.dp))

        (plan["goal"] as? String)?.let { if (it.isNotBlank()) ReportRow("服务目标", it) }
        (plan["key_info_needed"] as? List<*>)?.let { if (it.isNotEmpty()) ReportListRow("待补充信息", it.map { item -> "$item" }) }
        (plan["recommendations"] as? List<*>)?.let { if (it.isNotEmpty()) ReportListRow("方案与建议", it.map { item -> "$item" }) }
        (plan["next_steps"] as? List<*>)?.let { if (it.isNotEmpty()) ReportListRow("下一步行动", it.map { item -> "$item" }) }
    }
}
