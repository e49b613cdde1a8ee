/*
 * Composable content for a ColumnScope slot: a centered, dimmed hint telling the user to tap "scan
 * document" below, and explaining the black-and-white versus color switch above it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It runs inside the caller's column but wraps the text in its own full-width Column with 24dp
 * padding, so the hint centers whatever the parent's alignment is.
 */
internal val DocumentScanScreenLambda16: @Composable ColumnScope.() -> Unit = {
    val modifier = Modifier.fillMaxWidth(1.0f).padding(24.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Alpha 0.6 on onSurface dims the hint while still following the theme's light or dark
        // colors.
        Text("点击下方「扫描文档」生成增强对比度的扫描件；可在上方切换「黑白 / 彩色」：黑白为去阴影清晰易读的扫描件，彩色保留原稿色彩（适合票据、图纸、照片类文档）。", color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), style = MaterialTheme.typography.bodyMedium)
    }
}
