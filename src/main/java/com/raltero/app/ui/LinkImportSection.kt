/*
 * Lays out the body of the link-import dialog. It shows a prompt, a single-line URL field bound to
 * linkUrl and, while isImporting is true, a small spinner with an importing label. Each edit in
 * the field is written straight back into linkUrl by LinkUrlChanged. The new text then reaches the
 * field on the next recomposition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LinkImportSection(
    private val linkUrl: MutableState<String>,
    private val isImporting: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // 链接导入区域
        Column {
            Text("输入课件链接（支持HTML、视频等）：", style = MaterialTheme.typography.bodyMedium)
            
            Spacer(modifier = Modifier.height(16.dp))
            // Reading linkUrl.value here subscribes this composable to it, so each keystroke
            // recomposes it with the updated text.
            val linkUrlValue = linkUrl.value
            
            // 链接输入框
            OutlinedTextField(
                value = linkUrlValue,
                onValueChange = remember { LinkUrlChanged(linkUrl) },
                modifier = Modifier.fillMaxWidth(1.0f),
                label = { Text("课件链接") },
                placeholder = { Text("https://") },
                singleLine = true
            )
            
            // Reading isImporting here makes the spinner row appear when an import starts and
            // vanish when the flag is cleared.
            if (isImporting.value) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    Text("正在导入...", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
