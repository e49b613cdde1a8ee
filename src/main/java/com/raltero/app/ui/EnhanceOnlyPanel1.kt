/*
 * Draws a centered panel for the audio enhancement export flow, choosing its content by reading
 * uiState.value during composition. A fixed header shows an icon, a title and a description that
 * includes trimSec. Below it comes one of three bodies: a progress bar with stage text while
 * enhanceBusy is true; a result block with open, share, retry, save and clear buttons once
 * enhanceExportUri is set; or error text with a dismiss button when error is set. Buttons receive
 * action objects built from context and uiState, or from viewModel for clearing and dismissing.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel

/**
 * Implements the composable ColumnScope receiver function type, so an instance can be passed where
 * column content is expected. trimSec, the state holder, context and view model are captured as
 * constructor fields.
 */
private class EnhanceOnlyPanel1(
    private val trimSec: Int,
    private val uiState: State<AudioImportUiState>,
    private val context: Context,
    private val viewModel: AudioImportViewModel,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(AudioIcons.Enhance(), null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(12.dp))
            Text("\u97f3\u9891\u964d\u566a\u5bfc\u51fa", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(6.dp))
            Text(text = "\u5bf9\u97f3\u9891\u505a\u7aef\u4fa7\u964d\u566a\uff0c\u8ba9\u4eba\u58f0\u66f4\u6e05\u6670\uff1b\u5e76\u81ea\u52a8\u53bb\u9664\u8d85\u8fc7 $trimSec \u79d2\u7684\u65e0\u4eba\u58f0\u6bb5\u843d",
                color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(20.dp))
            // Busy takes precedence: while enhanceBusy is true, neither the result block nor the
            // error is shown, even if enhanceExportUri or error is already set.
            if (uiState.value.enhanceBusy) {
                // Progress is read lazily from the state so only the indicator recomposes.
                val progress = remember(uiState) { { uiState.value.enhanceProgress } }
                LinearProgressIndicator(
                    progress,
                    modifier = Modifier.fillMaxWidth().height(6.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.height(8.dp))
                val stage = uiState.value.enhanceStage
                // ifBlank covers both an empty and a whitespace-only stage, e.g. "" or "  " shows
                // the fallback 处理中… text.
                Text(stage.ifBlank { "处理中…" }, color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall)
            } else {
                // A non-null export URI is checked before error, so when both are set only the
                // result block appears.
                if (uiState.value.enhanceExportUri != null) {
                    Icon(
                        AudioIcons.Done(), null, modifier = Modifier.size(40.dp),
                        tint = ThemeColors.forestTone()
                    )
                    Spacer(Modifier.height(8.dp))
                    Text("降噪完成", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.height(16.dp))
                    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                        OutlinedButton(
                            OpenExportedAction(context, uiState),
                            modifier = Modifier.weight(1f),
                        ) {
                            Text("打开")
                        }
                        Button(
                            ShareExportedAction(
                                context,
                                uiState
                            ),
                            modifier = Modifier.weight(1f),
                        ) {
                            Text("分享")
                        }
                    }
                    // Segment texts are joined with single spaces, e.g. segments "hi" and "there"
                    // give "hi there"; an empty list gives an empty string.
                    val segmentsText = uiState.value.segments.joinToString(" ") { s -> s.text }
                    hotwordQuickAddButton(segmentsText, Modifier.fillMaxWidth())
                    Spacer(Modifier.height(8.dp))
                    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                        OutlinedButton(
                            RetryEnhanceAction(context, uiState),
                            modifier = Modifier.weight(1f),
                        ) {
                            Text("重试")
                        }
                        OutlinedButton(
                            SaveEnhancedAction(
                                context,
                                uiState
                            ),
                            modifier = Modifier.weight(1f),
                            enabled = uiState.value.learningSummary.isNotBlank()
                        ) {
                            Text("保存")
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    TextButton(ClearStatusAction(viewModel)) { Text("清除") }
                } else {
                    if (uiState.value.error != null) {
                        // error is read again through uiState.value, which Kotlin cannot
                        // smart-cast, so checkNotNull yields a non-null String and throws
                        // IllegalStateException if the value is null at this read.
                        val errorText = checkNotNull(uiState.value.error)
                        Text(errorText, color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall)
                        Spacer(Modifier.height(12.dp))
                        TextButton(DismissErrorAction(viewModel)) { Text("关闭") }
                    }
                }
            }
        }
    }
}
