/*
 * Renders a feedback history section: a header row with an icon and title, then one block per
 * entry in the UI state's correction log. Each entry is read as an untyped map for its
 * epoch-millisecond time and feedback text. Reading state.value during composition makes the list
 * recompose when the state changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PortraitUiState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ColumnScope.PortraitHistoryContent(state: State<PortraitUiState>) {
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.History,
                null,
                Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(Modifier.width(6.dp))
            Text(
                "反馈历史",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
        }
        Spacer(Modifier.height(8.dp))
        // Each entry must be a Map, since the hard cast below throws on anything else; an empty
        // log leaves only the header.
        state.value.correctionLog.forEachIndexed { i, item ->
            val log = item as Map<*, *>
            // Any numeric type is accepted and truncated by toLong, while a missing or non-numeric
            // time becomes 0.
            val t = (log["time"] as? Number)?.toLong() ?: 0L
            val feedback = log["feedback"] as? String ?: ""
            // Dividers go only before the second and later entries, so three entries get two
            // dividers.
            if (i > 0) HorizontalDivider(Modifier.padding(vertical = 6.dp))
            // A zero time shows empty text; otherwise the time is formatted in the device's
            // default time zone.
            Text(
                if (t > 0) SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(t)) else "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            Text(feedback, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
