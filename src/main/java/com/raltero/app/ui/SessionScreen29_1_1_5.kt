/*
 * Shows one compact row with the identity detected for the session and a small correction button
 * at its end. The label reads detectedIdentity from the held State, and a tap on the button calls
 * the view model's resetState.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_5(
    private val uiState: State<SessionUiState>,
    private val viewModel: SessionViewModel
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon and the text
            // beside it carries the meaning.
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                modifier = Modifier.size(16.dp), tint = cyanTone()
            )
            Spacer(Modifier.width(6.dp))
            // Reading uiState.value during composition subscribes this row, so it recomposes
            // whenever detectedIdentity changes.
            Text(
                "识别到身份：${uiState.value.detectedIdentity}",
                color = cyanTone(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            // The weighted spacer takes all leftover width and pushes the button to the row's
            // right edge.
            Spacer(Modifier.weight(1f))
            // Zero content padding removes the button's default insets, so it sits flush with the
            // 12sp label.
            TextButton(
                onClick = { viewModel.resetState() },
                contentPadding = PaddingValues(0.dp)
            ) {
                Text("修正", fontSize = 12.sp)
            }
        }
    }
}
