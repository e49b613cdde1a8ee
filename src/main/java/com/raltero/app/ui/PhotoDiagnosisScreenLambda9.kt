/*
 * Supplies a column-scoped composable that centres one bold line, meaning "All correct, great
 * job!", in a full-width row padded 16 dp on every side.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import units.TextSizes

// Card content shown when every answer is correct.
internal val PhotoDiagnosisScreenLambda9: @Composable ColumnScope.() -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The colour comes from ThemeColors.cyanTone() and the size from TextSizes.sp(16),
                // so changing either helper restyles this message too.
                Text("全部正确，太棒了！", color = ThemeColors.cyanTone(), fontSize = TextSizes.sp(16), fontWeight = FontWeight.Bold)
            }
        
}
