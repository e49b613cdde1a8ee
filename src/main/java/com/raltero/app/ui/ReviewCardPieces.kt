/*
 * Draws one header fact as a 14 dp icon, a 4 dp gap and one line of text, all in the muted
 * onSurfaceVariant colour.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One icon-led fact of a review's header (time, duration, scene). */
@Composable
fun ReviewMetaItem(icon: ImageVector, label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        // Label and value are joined by a full-width colon in one Text. An empty value still
        // leaves the label and colon; for example, label 场景 with value 拜访 reads 场景：拜访.
        Text("$label：$value", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
