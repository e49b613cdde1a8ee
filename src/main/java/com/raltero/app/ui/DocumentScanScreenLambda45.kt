/*
 * Draws the "scan image" option row, a layout matching the other option rows but with the
 * AutoAwesome icon tinted in the theme's secondary colour. The description promises contrast
 * enhancement and perspective correction to yield a high-definition scan.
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
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object DocumentScanScreenLambda45 {
    /**
     * The ColumnScope receiver restricts calls to Column content slots; nothing in the body reads
     * it.
     */
    @Composable operator fun ColumnScope.invoke() {
        Row(Modifier.padding(16.dp)) {
            // The icon has no content description, so screen readers skip it and announce only the
            // two texts.
            Icon(Icons.Filled.AutoAwesome, null, Modifier.size(32.dp), tint = MaterialTheme.colorScheme.secondary)
            Spacer(Modifier.width(12.dp))
            Column {
                Text("扫描图片", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(2.dp))
                // The onSurfaceVariant colour keeps this 12 sp description visually weaker than
                // the title.
                Text("增强对比度与透视校正，生成高清扫描件", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}
