/*
 * Fills the research button's row. It shows either a spinner with a loading label, or an icon with
 * an action label. The choice depends on researchLoading, and the label also depends on whether
 * researchResult is set.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TravelExplore
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.PracticeUiState

// AI调研被拜访者 Button 的内容
internal class ResearchButtonContent(
    val uiState: PracticeUiState,
) {
    /**
     * Receives the RowScope that Button passes to its content and is called from the card as
     * ResearchButtonContent(uiState)(this).
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Loading is checked before the result. While a repeat run is loading, the spinner shows
        // even if an earlier result still exists.
        if (uiState.researchLoading) {
            // The 16dp spinner with a 2dp stroke is smaller than the 18dp idle icon.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                "AI调研中...",
                fontSize = 13.sp,
            )
        } else {
            Icon(
                imageVector = Icons.Filled.TravelExplore,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Once researchResult is non-null, the label switches to the re-run wording. The
            // button still calls the same onResearch callback.
            Text(
                if (uiState.researchResult != null) "重新调研" else "AI调研被拜访者",
                fontSize = 13.sp,
            )
        }
    }
}
