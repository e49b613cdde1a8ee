/*
 * Draws the placeholder row shown in a lazy list when there are no session records: a faded forum
 * icon, a headline and a hint whose wording depends on the selected tab.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class SessionRecordsEmptyItem(
    private val selectedTab: MutableState<Int>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Full width and 48dp padding keep the placeholder centred, with space around it inside
        // the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(48.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // The icon is decorative, so contentDescription is null and accessibility services
                // skip it. Its outline tint is drawn at half alpha.
                Icon(
                    imageVector = Icons.Default.Forum,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colorScheme.outline.copy(0.5f)
                )
                Spacer(Modifier.height(8.dp))
                // The headline says that there are no communication records yet.
                Text("暂无沟通记录", color = MaterialTheme.colorScheme.onSurfaceVariant)
                // Tab value 2 gets the hint that sessions finished by users across the whole
                // platform sync here. Every other value, including 0 and 1, gets the hint about
                // sessions from organization members.
                Text(
                    if (selectedTab.value == 2) "全平台用户完成会话后会自动同步到这里" else "组织成员完成会话后会自动同步到这里",
                    color = MaterialTheme.colorScheme.outline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
