/*
 * Fills a button's row with a small spinner and progress label while state.stageGenerating is
 * true, or a refresh icon and generate label otherwise. As a RowScope extension it is meant to be
 * used as the content lambda of a Button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import com.raltero.app.viewmodel.CommunicationSummaryUiState

@Composable
fun RowScope.StageSummaryCardButtonContent(state: CommunicationSummaryUiState) {
    // Both branches use a 14.dp leading graphic and 12.sp text, so the button keeps about the same
    // size when the flag flips.
    if (state.stageGenerating) {
        CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp)
        Spacer(Modifier.width(6.dp))
        Text("分析中...", fontSize = 12.sp)
    } else {
        Icon(Icons.Default.Refresh, contentDescription = null, Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        Text("生成阶段总结", fontSize = 12.sp)
    }
}
