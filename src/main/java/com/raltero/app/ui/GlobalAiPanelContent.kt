/*
 * Lays out the body of the global assistant dialog: a header row with an icon, a title and a close
 * button, then a divider, then the shared assistant panel. The panel receives a summary of the
 * user's home-screen figures. The MutableState passed in is the one the hosting card also holds,
 * and the close handler is built from it, so the dialog's visibility is driven through that single
 * state object.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class GlobalAiPanelContent(
    private val showGlobalAiDialog: MutableState<Boolean>,
    private val userName: String,
    private val sessionCount: Int,
    private val todoCount: Int,
    private val knowledgeCount: Int,
    private val recentSessions: List<SessionSummary>,
) {
    @Composable
    operator fun invoke() {
        Column {
            // Header row: icon, title and a button that closes the dialog
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTokens.spacing.large, vertical = AppTokens.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(AppTokens.spacing.medium))
                Text("AI 助手 · 跨场景问答", fontWeight = FontWeight.SemiBold, style = AppTokens.typography.title)
                // The weighted spacer takes all leftover width, which pushes the close button to
                // the row's right edge.
                Spacer(Modifier.weight(1f))
                // remember keeps one handler across recompositions, so IconButton gets a stable
                // onClick. The handler keeps the state it captured on first composition, so a
                // different MutableState passed in later would not be used.
                val dismiss = remember { DismissGlobalAiDialog(showGlobalAiDialog) }
                IconButton(onClick = dismiss) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            HorizontalDivider()
            // The summary goes in as a () -> String object rather than a finished string, so its
            // text is built only when the panel invokes it.
            aiAssistantPanel(
                "全局助手",
                GlobalAiSummaryText(userName, sessionCount, todoCount, knowledgeCount, recentSessions),
                "使用者是职业成长中的职场人。请结合个人与组织知识库，主动给出贴合其职业发展的建议；若使用者提问，则先回答问题，再补充职业发展建议。",
            )
        }
    }
}
