/*
 * Draws one full-width row with a badge for the role the AI plays, followed by the scene name. The
 * mode string is compared with "ai_customer" three times: for the badge background, the label text
 * and the text color. Only that exact value gets the blue styling and the visited-person label.
 * Any other mode, including an empty one, gets the green visitor styling.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PracticeUiState

/**
 * PracticeStatusBar 的 @Composable () -> Unit lambda。
 */
class PracticeStatusBarContent(
    private val uiState: PracticeUiState
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Surface gives the badge its 6dp rounded corners and its tinted background behind
            // the label.
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = if (uiState.mode == "ai_customer") Color(0xFFE3F2FD) else Color(0xFFE8F5E9)
            ) {
                Text(
                    if (uiState.mode == "ai_customer") "AI扮演被拜访者" else "AI扮演拜访人",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    color = if (uiState.mode == "ai_customer") Color(0xFF1565C0) else Color(0xFF2E7D32),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(Modifier.width(8.dp))
            // The scene name is shown exactly as stored, with no trimming or fallback text.
            Text(uiState.sceneName, color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp)
        }
    }
}
