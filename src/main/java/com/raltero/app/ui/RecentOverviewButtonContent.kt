/*
 * Fills a button's row with one of two states taken from CommunicationSummaryUiState: a small
 * spinner and label while recentGenerating is true, otherwise a refresh icon with a label chosen
 * by whether an overview text already exists.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.CommunicationSummaryUiState

internal class RecentOverviewButtonContent(
    private val state: CommunicationSummaryUiState,
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) = scope.run {
        if (state.recentGenerating) {
            CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(6.dp))
            Text("汇总中...", fontSize = 12.sp)
        } else {
            Icon(Icons.Default.Refresh, null, modifier = Modifier.size(14.dp))
            Spacer(Modifier.width(4.dp))
            // A null, empty or whitespace-only recentOverview shows the first-generation label;
            // any other text shows the regenerate label.
            Text(if (state.recentOverview.isNullOrBlank()) "生成近期概要" else "重新生成", fontSize = 12.sp)
        }
    }
}
