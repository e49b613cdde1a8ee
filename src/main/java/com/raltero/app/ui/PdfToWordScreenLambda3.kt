/*
 * Builds an introductory block in two parts: a header row with a PDF icon and a title, then a
 * two-line description. It is an extension on ColumnScope, so a caller must invoke it inside a
 * column-based container. It wraps everything in its own padded Column instead of relying on the
 * parent's spacing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PictureAsPdf

/** Compose lambda from `PdfToWordScreen.kt`. */
@Suppress("SpellCheckingInspection")
internal object PdfToWordScreenLambda3 {
    @Composable
    fun ColumnScope.Content() {
        // The 16dp padding on all sides insets both the header and the description from the
        // parent's edges.
        Column(Modifier.padding(16.dp)) {
            // Vertical centering keeps the 20dp icon level with the taller titleMedium text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Filled.PictureAsPdf,
                    null,
                    Modifier.size(20.dp),
                    MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(8.dp))
                Text(
                    "PDF 转 Word 文档",
                    
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Spacer(Modifier.height(6.dp))
            // The newline splits the description into two sentences. onSurfaceVariant and
            // bodySmall keep it visually secondary to the header.
            Text(
                "选择 PDF 文件或粘贴 PDF 链接，自动转换为可编辑的 Word 文档。\n支持提取文本和表格，生成的 .docx 可在 WPS/Word 中编辑。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
