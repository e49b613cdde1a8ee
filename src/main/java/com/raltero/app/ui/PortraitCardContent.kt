/*
 * Renders the "my preferences" section of a portrait card from a PortraitUiState held in a Compose
 * State, and sends its single user action to PortraitViewModel.summarizePreferences. The view
 * model owns all the data. This composable only reads myPreferences, preferenceLoading,
 * preferenceError and preferenceSummary, so the section recomposes whenever the view model
 * publishes a new state. From top to bottom it shows a header with the preference count, the
 * refine button, an optional error, an optional summary card, and then up to five preference
 * entries or an empty-state hint.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PortraitUiState
import com.raltero.app.viewmodel.PortraitViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun ColumnScope.PortraitCardContent(
    stateDelegate: State<PortraitUiState>,
    viewModel: PortraitViewModel
) {
    // Reading value during composition subscribes this composable to the State, so each new
    // PortraitUiState triggers recomposition.
    val state = stateDelegate.value

    // The inner Column with 16.dp padding lays out every child, so the ColumnScope receiver does
    // not place any of them directly.
    Column(modifier = Modifier.padding(16.dp)) {
        Row {
            Icon(
                Icons.Filled.Favorite,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                "我的偏好",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            // A weighted Spacer takes the leftover row width and pushes the count text to the
            // trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            // Counts every stored preference, not just the five listed below; with 8 preferences
            // it shows 8.
            Text(
                "${state.myPreferences.size} 条沉淀",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            "你在各功能中的提问/需求都会自动沉淀为个人偏好，可一键提炼关注方向",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Disabled while a refinement is running and when there are no preferences, so
        // summarizePreferences is never triggered on an empty list or twice at once.
        Button(
            onClick = { viewModel.summarizePreferences() },
            enabled = !state.preferenceLoading && state.myPreferences.isNotEmpty()
        ) {
            Text(if (state.preferenceLoading) "提炼中…" else "提炼偏好")
        }
        // The error appears only when it is non-null, and it can show together with an old
        // summary.
        state.preferenceError?.let {
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
        }
        // A blank or whitespace-only summary hides the card completely.
        if (state.preferenceSummary.isNotBlank()) {
            Spacer(modifier = Modifier.height(10.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.14f)
                )
            ) {
                Text(state.preferenceSummary, modifier = Modifier.padding(12.dp), fontSize = 12.sp)
            }
        }

        if (state.myPreferences.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            // Lists at most five entries, with a divider only between them; if there are 8
            // preferences, the first 5 are shown.
            state.myPreferences.take(5).forEachIndexed { idx, it ->
                if (idx > 0) HorizontalDivider(modifier = Modifier.padding(vertical = 5.dp))
                // Removes every occurrence of "场景：" and one trailing newline, so "场景：写作\n" becomes
                // "写作". Content with neither keeps the same text and is filtered out below.
                val twoLine = it.content.replace("场景：", "").removeSuffix("\n")
                Text(
                    it.title,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
                Row {
                    // Only show the scene line when it differs from the raw content
                    if (twoLine.isNotBlank() && twoLine != it.content) {
                        Text(twoLine, color = MaterialTheme.colorScheme.primary, fontSize = 10.sp)
                        Spacer(modifier = Modifier.width(6.dp))
                    }
                    // createdAt is read as epoch milliseconds; zero or a negative value leaves the
                    // time text empty.
                    val timeText = if (it.createdAt > 0) {
                        // Builds a new formatter for each row on each recomposition, using the
                        // fixed Locale.CHINA and the device's default time zone.
                        val fmt = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                        fmt.format(Date(it.createdAt))
                    } else ""
                    Text(timeText, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 10.sp)
                }
            }
        } else {
            // The hint replaces the list only when there are no preferences, the same case in
            // which the button is disabled.
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                "暂无沉淀，去任意 AI 功能提问后会自动出现",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
        }
    }
}
