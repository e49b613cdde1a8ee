/*
 * Draws the download step inside a card: a title, a progress bar, a percentage label and a hint
 * line. All of them read downloadProgress from the shared UI state, so the step redraws as the
 * view model updates that value. The ColumnScope argument is received but not used; layout comes
 * from the inner padded Column, which stacks children from the top and centres them horizontally.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioImportUiState

internal class DownloadingStepContent(
    private val state: State<AudioImportUiState>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "正在下载必要文件...",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The progress is passed as a lambda, so the indicator reads the current state value
            // itself instead of a number captured when this composes.
            LinearProgressIndicator(
                progress = { state.value.downloadProgress },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The fraction is scaled and truncated, not rounded: 0.456 becomes 45.6, then 45,
            // shown as "45%"; nothing here clamps values outside 0 to 1.
            Text(
                text = "${(state.value.downloadProgress * 100).toInt()}%",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "请保持网络连接，下载完成后自动进入下一步",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
