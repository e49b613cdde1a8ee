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
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioImportUiState

/**
 * Composable button content for the "生成概要" / "重新生成" action
 * in the learning review page.
 *
 * When the summary is being loaded it shows a spinner; otherwise the
 * Refresh icon. The label also switches between "生成概要" and "重新生成".
 */
class GenerateSummaryButtonContent(
    private val state: State<AudioImportUiState>
) : RowScopeAction {

    @Composable
    override fun RowScope.invoke() {
        // While loading, the spinner takes the icon's slot. The spacer and label stay, so the row
        // keeps roughly the same width.
        if (state.value.summaryLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                strokeWidth = 2.dp
            )
        } else {
            Icon(Icons.Default.Refresh, null, Modifier.size(16.dp))
        }
        Spacer(Modifier.width(4.dp))
        // The label depends only on whether a summary exists, not on loading. A regeneration in
        // progress still reads "重新生成", and a whitespace-only summary counts as none.
        Text(
            if (state.value.learningSummary.isNotBlank()) "重新生成" else "生成概要",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
