/*
 * Draws the "text-image correction" option row, using the shared icon-plus-two-texts layout with a
 * Description icon tinted in the theme's tertiary colour. Its description lists a chain of stages:
 * auto crop and correct, OCR, AI summary, save to history, and upload to knowledge base.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object DocumentScanScreenLambda46 {
    /**
     * Must be invoked from a ColumnScope, such as a Column's content lambda, although the scope
     * goes unused.
     */
    @Composable operator fun ColumnScope.invoke() {
        Row(Modifier.padding(16.dp)) {
            // With a null content description the icon is treated as decorative and left out of
            // accessibility output.
            Icon(Icons.Filled.Description, null, Modifier.size(32.dp), tint = MaterialTheme.colorScheme.tertiary)
            Spacer(Modifier.width(12.dp))
            Column {
                Text("文图矫正", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(2.dp))
                // The arrows are literal characters in this string and do not trigger any
                // processing.
                Text("自动裁剪矫正→OCR识别→AI总结→保存历史→上传知识库", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}
