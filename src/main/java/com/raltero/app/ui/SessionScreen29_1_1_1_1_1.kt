/*
 * Builds a session header from SessionUiState. Its headline is the scene name or, when that is
 * empty, a readable status label; an optional status subtitle follows, then a coloured dot with
 * text showing whether roles are confirmed or still being detected. All text uses onPrimary at
 * varying alpha.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.SessionUiState

internal class SessionScreen29_1_1_1_1_1(
    val uiState: State<SessionUiState>
) {
    @Composable
    operator fun invoke() {
        // Reading value during composition subscribes this header to uiState, so it redraws
        // whenever the state object is replaced.
        val state: SessionUiState = uiState.value
        // The generic scenario name is not shown as a title; fall back to the session title
        var title: String
        title = if (state.sceneName.isNotBlank() && state.sceneName != "通用沟通") {
            state.sceneName
        } else if (state.sceneName.length > 0) {
            state.sceneName
        } else ""
        // Known status codes map to display labels; for example, "active" becomes 进行中 and
        // "pending_review" becomes 待评估. Any other value, including an empty one, is shown
        // unchanged.
        var statusLabel: String = state.sessionStatus
        val match: String? = statusLabel
        when (match) {
            "archived" -> statusLabel = "已归档"
            "active" -> statusLabel = "进行中"
            "completed" -> statusLabel = "已完成"
            "pending_review" -> statusLabel = "待评估"
        }
        // For example, an empty title with status "completed" gives the headline 已完成 and no
        // subtitle. The subtitle below appears only when title is non-empty, so the status is
        // never shown twice.
        val headline: String = if (title.length > 0) title else statusLabel
        Column {
            Text(
                text = headline,
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (title.length > 0) {
                Text(
                    text = statusLabel,
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Row(
                modifier = Modifier.padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 6 dp circle coloured RoleConfirmedColor when roleLocked is true and
                // RoleDetectingColor otherwise. The label beside it uses the same flag to switch
                // between "role confirmed" and "AI auto-detecting".
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .background(
                            color = if (uiState.value.roleLocked) RoleConfirmedColor else RoleDetectingColor,
                            shape = CircleShape
                        )
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = if (uiState.value.roleLocked) "角色已确认" else "AI自动识别中",
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
