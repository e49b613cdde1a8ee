/*
 * Composable card body that shows a fixed bold heading above the related-knowledge text passed in,
 * all padded by 10dp.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class KnowledgePointCardBodyLambda(private val rel: String) {
    @Composable
    fun ColumnScope.invoke() {
        Column(Modifier.padding(10.dp)) {
            Text(
                "关联知识 · 触类旁通",
                color = wordColor(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium
            )
            // The body text sits 2dp below the heading and uses the same 11sp size.
            com.raltero.app.ui.components.AppText(
                text = rel,
                modifier = Modifier.padding(top = 2.dp),
                fontSize = 11.sp
            )
        }
    }
}
