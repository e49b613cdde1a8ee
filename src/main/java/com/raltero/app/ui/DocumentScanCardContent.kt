/*
 * Composable card body shown while a scan is loading: a centered spinner, the LoadingState2 stage
 * text and, once streamed output is non-blank, a scrollable box holding that output. The stage
 * comes from the captured state, but streaming is read as Compose State, so each new piece of
 * streamed text recomposes the card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.LoadingState2
import com.raltero.app.viewmodel.ViewModelMarker

internal class DocumentScanCardContent(
    private val state: ViewModelMarker,
    private val streaming: State<String>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The cast requires the captured state to be LoadingState2; any other type throws
            // ClassCastException.
            val s = state as LoadingState2
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            Spacer(modifier = Modifier.height(12.dp))
            // A blank or empty stage falls back to a fixed Chinese status message.
            Text(
                text = s.stage.ifBlank { "正在校正文档并识别…" },
                style = MaterialTheme.typography.bodyMedium,
            )
            // Streamed recognition output, shown once it starts arriving
            if (streaming.value.isNotBlank()) {
                Spacer(modifier = Modifier.height(12.dp))
                // heightIn comes before verticalScroll, so the box is capped at 240dp and longer
                // output scrolls inside it instead of growing the card.
                Surface(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp).verticalScroll(rememberScrollState()),
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f),
                ) {
                    Text(text = streaming.value, modifier = Modifier.padding(12.dp))
                }
            }
        }
    }
}
