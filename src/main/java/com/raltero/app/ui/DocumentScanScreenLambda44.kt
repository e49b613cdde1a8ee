/*
 * Draws one option row for the "editable document" choice: a 32 dp icon tinted with the theme's
 * primary colour sits 12 dp left of a title and a one-line description saying AI recognises text
 * and graphics to build an editable structured document.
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
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object DocumentScanScreenLambda44 {
    /**
     * Being an extension on ColumnScope, this can only be called inside a Column-style content
     * lambda, though the receiver itself is never used.
     */
    @Composable operator fun ColumnScope.invoke() {
        Row(Modifier.padding(16.dp)) {
            // A null content description marks the icon as decorative, so accessibility services
            // read only the title text beside it.
            Icon(Icons.Filled.EditNote, null, Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Column {
                // The 15 sp semibold title sits 2 dp above the smaller 12 sp description.
                Text("可编辑文档", fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(2.dp))
                Text("AI识别文字与图形，生成可编辑的结构化文档", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            }
        }
    }
}
