/*
 * Renders the export button's icon from a shared exporting flag, showing a small progress spinner
 * while the flag is true and the download icon otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

/**
 * 导出按钮内容：导出中显示进度圈，否则显示下载图标。
 */
internal class ExportButtonContent(
    private val exporting: MutableState<Boolean>): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading exporting.value during composition subscribes this content to the flag, so it
        // redraws whenever the flag changes.
        if (exporting.value) {
            androidx.compose.material3.CircularProgressIndicator(
                androidx.compose.ui.Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            androidx.compose.material3.Icon(Icons.Filled.FileDownload, contentDescription = "导出")
        }
    }
}
