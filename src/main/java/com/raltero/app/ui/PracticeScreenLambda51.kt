/*
 * Draws a small inline "thinking" indicator: a 14dp indeterminate spinner followed by a short
 * label, vertically centred in one padded row. The spinner and the label use the same hard-coded
 * colour, not theme colours, so they keep that colour when the theme changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ─── 加载指示器 ──────────────────────────────────────────────



@Composable
fun Row1() {
    Row(
        modifier = Modifier.padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(14.dp),
            strokeWidth = 2.dp,
            color = Color(0xFF757575),
        )
        // The 6dp gap keeps the label from touching the spinner.
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "思考中...",
            fontSize = 12.sp,
            color = Color(0xFF757575),
        )
    }
}
