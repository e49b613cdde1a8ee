/*
 * Draws one candidate row for a detected role: a 32dp coloured circle holding the label's first
 * character, the label over a grey hint, and a trailing 采用 text. The circle colour is chosen by
 * the role key. Keys outside the five listed fall back to a blue-grey that follows the light or
 * dark theme. The hint is read from uiState.value during composition, so the row recomposes
 * whenever that state changes.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.DetectedRole
import com.raltero.app.viewmodel.SessionUiState

/**
 * 角色候选行：
 * 圆形色块（label 首字）+ 昵称 + 参与者名称 + 「采用」。
 */
@Composable
internal fun RoleItem(
    detected: DetectedRole,                                        // 识别出的角色
    uiState: State<SessionUiState>,
) {
    // The middle Column's weight(1f) takes all width left after the 32dp circle and the 10dp
    // spacer, which pushes 采用 to the row's end.
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 圆形色块颜色按角色区分
        val circleColor = when (detected.role) {
            "client"  -> pickThemeColor(light = 0xFF90A4AEL, dark = 0xFFB0BEC5L)
            "professional"-> MaterialTheme.colorScheme.primary
            "role_3"  -> plumTone()
            "role_4"  -> burgundyTone()
            "role_5"  -> masteredAccentTone()
            else         -> pickThemeColor(light = 0xFF78909CL, dark = 0xFF90A4AEL)
        }
        // └─ 圆形色块（32dp）+ 首字
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(circleColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // take(1) yields the first UTF-16 char, or an empty string for an empty label.
            Text(
                text = detected.label.take(1),                       // 取 label 首个字符
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // └─ 昵称 + 参与者名称
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = detected.label,
                fontWeight = FontWeight.Medium,
            )
            // 没有记录名称的参与者按编号显示
            val hint = when (detected.role) {
                "professional" -> uiState.value.proLabel
                "client"    -> uiState.value.cliLabel
                else               -> uiState.value.confirmedRoles[detected.role]
                    ?: ("参与者" + (detected.role.removePrefix("role_").toIntOrNull()?.let { n -> (n - 1).toString() } ?: detected.role.removePrefix("role_")))
            }
            // The hint uses proLabel and cliLabel for the two fixed roles, or a confirmed name for
            // any other role. Otherwise it falls back to a number one below the role's suffix:
            // "role_3" becomes 参与者2. A key without a numeric suffix, such as "guest", keeps its
            // text and shows 参与者guest.
            Text(
                text = hint,
                color = Color.Gray,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // └─ 「采用」
        Text(
            text = "采用",
            fontSize = 12.sp,
            color = actionTextColor(),
            fontWeight = FontWeight.Medium,
        )
    }
}
