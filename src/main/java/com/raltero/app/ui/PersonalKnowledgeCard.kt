/*
 * Shows a placeholder card saying the organization knowledge base is not available until the user
 * creates or joins an organization, with a full-width button that leads to the personal knowledge
 * base instead. It is a ColumnScope extension, so it can only be called inside a Column, and it
 * adds its own padded inner Column. The only action is the onNavigateToPersonalKnowledge callback,
 * which the button calls as is.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.PersonalKnowledgeCard(onNavigateToPersonalKnowledge: () -> Unit) {
    Column(modifier = Modifier.padding(24.dp)) {
        Icon(
            Icons.Default.CloudOff,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(12.dp))
        Text(
            "组织知识库暂未开通",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(4.dp))
        Text(
            "创建或加入组织后可使用组织知识库",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = onNavigateToPersonalKnowledge,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("个人知识库")
        }
        Spacer(Modifier.height(8.dp))
        Text(
            "个人知识库：会话、文档、拍照等自动积累的知识",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
        )
    }
}
