/*
 * Renders the mode badge text for the practice tab. It reads through a State, so invoke fetches
 * the current mode each time it runs instead of fixing it at construction.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PracticeUiState

/**
 * PracticeTabBody 中模式标签的 @Composable () -> Unit lambda。
 */
class PracticeTabBodyLabel(
    private val uiState: State<PracticeUiState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text and colors match the status bar badge. Only mode "ai_customer" gets the blue
        // visited-person label, and every other value falls back to green.
        Text(
            if (uiState.value.mode == "ai_customer") "AI扮演被拜访者" else "AI扮演拜访人",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = if (uiState.value.mode == "ai_customer") Color(0xFF1565C0) else Color(0xFF2E7D32),
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
