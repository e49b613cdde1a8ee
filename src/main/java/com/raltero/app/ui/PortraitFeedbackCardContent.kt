package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PortraitUiState
import com.raltero.app.viewmodel.PortraitViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit

@Composable
fun ColumnScope.PortraitFeedbackCardContent(
    viewModel: PortraitViewModel,
    state: State<PortraitUiState>
) {
    // Padding sits on this inner Column, so the header, hint, field and button row all share the
    // same 16dp inset.
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Filled.Edit,
                null,
                Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(6.dp))
            Text(
                "画像准不准？告诉 AI",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            "例如：我不是医生，我是医院志愿者；我主要做婚姻家事，不做刑事。",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.height(8.dp))
        // The field shows only what the view model holds: each edit goes through
        // portraitFeedbackChange and comes back via state, so text the view model drops never
        // appears.
        OutlinedTextField(
            value = state.value.feedbackText,
            onValueChange = { portraitFeedbackChange(viewModel, it) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 88.dp),
            placeholder = { Text("请输入你的反馈") },
            maxLines = 5
        )
        Spacer(Modifier.height(8.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Disabled while a submit is in flight, which blocks a repeat tap, and while the text
            // is empty or whitespace-only.
            Button(
                onClick = { viewModel.submitFeedback() },
                enabled = !state.value.submitting && state.value.feedbackText.isNotBlank()
            ) {
                // The whole state is passed, not just the text, so the label can be drawn from any
                // field.
                portraitSubmitContent(state)
            }
        }
    }
}
