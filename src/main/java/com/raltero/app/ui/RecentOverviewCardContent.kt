/*
 * Builds a collapsible summary card. A header row with an icon, a title and an expand toggle
 * always shows, and the body below it appears only when show is true. The body reads stats, error
 * and overview text from CommunicationSummaryUiState, and its button sends clicks to the view
 * model through RecentOverviewRefreshAction. The expanded flag lives with the caller, which passes
 * it in as show and gets toggle requests through onToggle.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.CommunicationSummaryUiState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel

// RecentOverviewCard 中 Card(content = ...) 的内容
internal class RecentOverviewCardContent(
    private val show: Boolean,
    private val state: CommunicationSummaryUiState,
    private val onToggle: () -> Unit,
    private val viewModel: CommunicationSummaryViewModel,
) : @Composable (ColumnScope) -> Unit {

    /**
     * The ColumnScope passed in is not used; a new padded Column is placed inside it.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.AutoAwesome, contentDescription = null,
                    modifier = Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(6.dp))
                Text("近期概要 · 沟通/拍照/音频/文档", fontSize = 13.sp, fontWeight = FontWeight.Bold)
                // The weighted spacer takes all leftover width, which pushes the toggle to the
                // row's end.
                Spacer(Modifier.weight(1f))
                // A click only calls onToggle, so the arrow flips only when the caller recomposes
                // this content with a new show value.
                TextButton(
                    onClick = onToggle,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                ) {
                    Icon(if (show) Icons.Default.ExpandLess else Icons.Default.ExpandMore, contentDescription = null)
                }
            }

            // Returning from the Column lambda ends the content after the header when collapsed,
            // so the stats, button, error and overview are all skipped.
            if (!show) return@Column

            Spacer(Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                StatBadge(state.recentStats.communication, "沟通")
                StatBadge(state.recentStats.photo, "拍照")
                StatBadge(state.recentStats.audio, "音频")
                StatBadge(state.recentStats.document, "文档")
                StatBadge(state.recentStats.practice, "练习")
            }
            Spacer(Modifier.height(8.dp))
            // The button is disabled while recentGenerating is true, so no further request can be
            // sent from here until the state clears that flag.
            Button(onClick = RecentOverviewRefreshAction(viewModel),
                enabled = !state.recentGenerating,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                content = { RecentOverviewButtonContent(state)(this) })
            // The error line shows only when recentError is non-null, and it can appear alongside
            // an existing overview.
            state.recentError?.let {
                Spacer(Modifier.height(6.dp))
                Text(it, color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
            }
            // The surface shows for any non-null recentOverview, even a blank one, whereas the
            // button label treats blank as missing.
            state.recentOverview?.let { md ->
                Spacer(Modifier.height(8.dp))
                Surface(
                    shape = RoundedCornerShape(10.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    content = { OverviewSurfaceContent(md)() }
                )
            }
        }
    }
}
