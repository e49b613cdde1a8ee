/*
 * Builds the dialog body for when no ASR service is configured and the local speech model is
 * missing. The text points the user to settings or to an administrator, and a progress bar with a
 * percentage is added while a download runs.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.SessionUiState

internal class SessionScreen23(
    private val uiState: State<SessionUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("当前未配置星辰ASR，且本地语音识别模型尚未下载。")
            Spacer(Modifier.height(8.dp))
            Text("请在设置 > 声纹档案中下载所需模型，或联系管理员开启星辰ASR服务。", color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The progress widgets are shown only while modelDownloading is true, so they
            // disappear as soon as the flag clears.
            if (uiState.value.modelDownloading) {
                Spacer(Modifier.height(12.dp))
                // modelDownloadProgress is taken as a percent and scaled to the 0 to 1 fraction
                // the indicator expects, so 45 becomes 0.45.
                LinearProgressIndicator(progress = { uiState.value.modelDownloadProgress / 100f }, modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.height(4.dp))
                // Shows the same unscaled value as text, so 45 reads "downloading... 45%".
                Text(
                    "下载中... ${uiState.value.modelDownloadProgress}%",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
