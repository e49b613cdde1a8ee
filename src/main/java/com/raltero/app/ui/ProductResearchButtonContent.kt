/*
 * Draws the full-width button that starts product research from a PracticeUiState. While
 * productResearchLoading is true, the button shows a small spinner and a progress label. Otherwise
 * it shows an icon and a label that switches to the re-research wording once productResearchResult
 * is non-null. Clicks go straight to onClick, so the caller starts the work and updates the state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import com.raltero.app.viewmodel.PracticeUiState

@Composable
private fun ProductResearchButton(uiState: PracticeUiState, onClick: () -> Unit) {
    // Disabling the button while loading keeps a second request from being started before the
    // first one finishes and clears the flag.
    Button(onClick = onClick, enabled = !uiState.productResearchLoading, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        when {
            uiState.productResearchLoading -> {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                Spacer(modifier = Modifier.width(8.dp))
                Text("AI调研产品方案中...", fontSize = 13.sp)
            }
            else -> {
                Icon(Icons.Filled.Circle /* placeholder: the art is missing */, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(8.dp))
                // Any non-null result counts here, including one that later fails to parse, so the
                // button offers a re-run as soon as a result is present.
                Text(if (uiState.productResearchResult != null) "重新调研" else "AI调研产品方案", fontSize = 13.sp)
            }
        }
    }
}
