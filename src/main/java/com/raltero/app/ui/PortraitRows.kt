/*
 * Two stateless presentational pieces for portrait-page cards: a labelled profile line, and a
 * statistic drawn as value and unit over a label. Both take plain strings, so any number
 * formatting happens in the caller.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 画像信息的一行：图标、维度名与内容；内容为空时显示"尚未生成"。 */
@Composable
internal fun ProfileRow(icon: ImageVector, label: String, value: String) {
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        Icon(icon, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(6.dp))
        // The fixed 84 dp label width makes values in successive rows start at the same x. A
        // longer label wraps inside that width instead of pushing the value right.
        Text(label, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.width(84.dp))
        // ifBlank treats whitespace-only values as missing, the same as empty ones.
        Text(value.ifBlank { "尚未生成" }, fontSize = 13.sp)
    }
}

/** 成长统计的一项：数值加单位，下方是名称。 */
@Composable
internal fun StatItem(label: String, value: String, unit: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Bottom alignment puts the 11 sp unit level with the bottom of the 20 sp value instead of
        // centring it beside the number.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(value, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary)
            Text(unit, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Text(label, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
