/*
 * Builds the body of the stage-summary card: a header row with a toggle button, then, only when
 * show is true, three count badges, a regenerate button, an optional error line and an optional
 * selectable markdown summary. The caller owns the expanded flag and flips it through onToggle.
 * All displayed values are read from CommunicationSummaryUiState, and the only action besides
 * toggling goes to the view model through the regenerate handler. While stageGenerating is true
 * the button is disabled and its content switches to the spinner form, so it cannot be tapped
 * again until the flag clears.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import com.raltero.app.viewmodel.CommunicationSummaryUiState
import com.raltero.app.viewmodel.CommunicationSummaryViewModel

@Composable
fun ColumnScope.StageSummaryCardContent(
    show: Boolean,
    state: CommunicationSummaryUiState,
    onToggle: () -> Unit,
    viewModel: CommunicationSummaryViewModel,
) {
    Column(Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.DateRange, contentDescription = null, Modifier.size(18.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(6.dp))
            Text("阶段总结 · 按天/周/月/自定义", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // The weighted spacer takes all leftover width, which pushes the toggle button to the
            // right edge of the header row.
            Spacer(Modifier.weight(1f))
            // Vertical content padding is zero so the text button adds no extra height to the
            // header beyond the icon and title.
            TextButton(
                onClick = onToggle,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
            ) { StageSummaryCardLabel(show)(this) }
        }
        if (show) {
            Spacer(Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                StatBadge(state.rangeSessionCount, "会话")
                StatBadge(state.rangeKnowledgeCount, "知识沉淀")
                StatBadge(state.rangePhotoCount, "拍照记录")
            }
            Spacer(Modifier.height(8.dp))
            // StageSummaryCardRegenerate turns the view model into the click handler. Enabled is
            // tied to stageGenerating, so taps are ignored while a summary is being produced.
            Button(
                onClick = StageSummaryCardRegenerate(viewModel),
                enabled = !state.stageGenerating,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
            ) { StageSummaryCardButtonContent(state) }
            // The error line and the summary are each drawn only when their nullable field is set,
            // so both can appear together.
            state.stageError?.let {
                Spacer(Modifier.height(6.dp))
                Text(it, color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
            }
            state.stageSummary?.let { summary ->
                Spacer(Modifier.height(8.dp))
                Surface(shape = RoundedCornerShape(10.dp), color = MaterialTheme.colorScheme.surface) {
                    StageSummarySelectable(summary)
                }
            }
        }
    }
}
