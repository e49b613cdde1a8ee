/*
 * Draws the enhancement status block. A header row shows an icon and a label built from the given
 * mode title and a suffix. While enhancement is busy, a progress bar and a stage line follow the
 * header. Every value except modeTitle is read from the shared UI state during composition, so the
 * block follows the view model's changes to that state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.AudioImportUiState

class EnhanceStatusContent(
    private val uiState: State<AudioImportUiState>,
    private val modeTitle: String
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = a6.b_2.b(),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = EnhanceAccentColor
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The suffix depends only on enhanceApplied. The label is the fixed prefix, then
                // modeTitle, then this suffix, so a blank modeTitle leaves the prefix next to the
                // suffix.
                val statusSuffix = if (uiState.value.enhanceApplied) {
                    " · 已生成增强音频"
                } else {
                    " · 导入音频后自动生成"
                }
                Text(
                    text = "增强方式：$modeTitle$statusSuffix",
                    color = EnhanceAccentColor,
                    fontSize = 10.sp,
                    lineHeight = 14.sp
                )
            }
            // The bar and stage text appear only while enhanceBusy is true. Otherwise the column
            // holds just the header row.
            if (uiState.value.enhanceBusy) {
                Spacer(modifier = Modifier.height(6.dp))
                // The indicator gets a lambda rather than a number, so it reads enhanceProgress
                // from the state itself each time it asks for progress.
                LinearProgressIndicator(
                    progress = EnhanceProgressLambda(uiState),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    color = EnhanceAccentColor
                )
                Spacer(modifier = Modifier.height(4.dp))
                // An empty or whitespace-only stage is replaced by the generic processing text, so
                // the line is never blank while busy.
                val stageText = uiState.value.enhanceStage.ifBlank { "处理中…" }
                Text(
                    text = stageText,
                    color = EnhanceAccentColor,
                    fontSize = 10.sp,
                    lineHeight = 14.sp
                )
            }
        }
    }
}
