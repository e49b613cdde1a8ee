/*
 * Shows the portrait's scene tags as chips that wrap onto new lines, or a single placeholder line
 * when the tag list is empty. The state is read directly from the passed State, so the card
 * recomposes when the tags change.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PortraitUiState

/**
 * The opt-in is needed because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ColumnScope.PortraitSceneTagsCard(state: State<PortraitUiState>) {
    Column(Modifier.padding(16.dp)) {
        Text("常用场景标签", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(8.dp))
        // The placeholder and the chip grid are mutually exclusive, chosen only by whether
        // sceneTags is empty.
        if (state.value.sceneTags.isEmpty()) Text("暂无场景标签", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        else FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each tag gets its own chip, so duplicates appear twice; the empty onClick leaves the
            // chips display-only.
            state.value.sceneTags.forEach { tag -> SuggestionChip(onClick = { }, label = { Text(tag, fontSize = 12.sp) }) }
        }
    }
}
