/*
 * Lays out a folder icon, a 6dp gap and a Chinese "choose PDF file" label side by side inside a
 * RowScope receiver.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen

/** Compose lambda from `PdfToWordScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object PdfToWordScreenLambda5 {
    @Composable
    fun RowScope.Content() {
        // The null description keeps this 18dp icon silent for accessibility, because the label
        // that follows already states the action.
        Icon(Icons.Filled.FolderOpen, null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
        Text("选择 PDF 文件")
    }
}
