/*
 * Draws a warning row saying the voiceprint model is missing. The row ends in either a download
 * button or a percentage label with a bar. Which one shows is read from modelDownloading in the
 * passed state on each recomposition. Pressing the button runs DownloadVoiceprintModelAction,
 * which sets that flag, so the row flips to the progress view. The label and the bar both read
 * modelDownloadProgress from the same state.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton

@Composable
fun ColumnScope.VoiceprintManageCard3(
    uiState: State<VoiceprintUiState>,
    viewModel: VoiceprintViewModel,
    context: Context
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.error
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the message whatever width the icon, spacers and trailing control
        // leave, so long text wraps instead of pushing the button out.
        Text(
            "声纹模型未下载，实时会话的说话人分离与自动匹配暂不可用（约100MB，天翼云下载）",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.width(8.dp))
        if (uiState.value.modelDownloading) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    "下载中 ${uiState.value.modelDownloadProgress}%",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )
                // The lambda form of progress is remembered per state object, so the bar reads the
                // current value when it draws rather than holding a copy; a progress of 30 shows
                // as 0.3.
                LinearProgressIndicator(
                    progress = remember(uiState) { ModelDownloadProgressLambda(uiState) },
                    modifier = Modifier.width(72.dp).padding(top = 2.dp)
                )
            }
        } else {
            TextButton(
                onClick = DownloadVoiceprintModelAction(viewModel, context),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
            ) {
                Text("下载")
            }
        }
    }
}
