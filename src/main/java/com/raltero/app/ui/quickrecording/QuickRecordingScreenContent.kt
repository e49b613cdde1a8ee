package com.raltero.app.ui.quickrecording

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltero.app.data.QuickRecording
import com.raltero.app.viewmodel.QuickRecordingUiState
import com.raltero.app.viewmodel.QuickRecordingViewModel

/** Body of the quick recording screen: the record button and timer, status lines and the list. */
@Composable
fun QuickRecordingScreenContent(
    isRecording: Boolean,
    elapsedSeconds: Int,
    viewModel: QuickRecordingViewModel,
    transcriptionStatus: String,
    uiState: QuickRecordingUiState,
    recordings: List<QuickRecording>,
    padding: PaddingValues = PaddingValues()
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(formatDuration(elapsedSeconds), style = MaterialTheme.typography.displaySmall)
                Button(onClick = { if (isRecording) viewModel.stopRecording() else viewModel.startRecording() }) {
                    Text(if (isRecording) "停止录音" else "开始录音")
                }
            }
        }
        uiState.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        if (transcriptionStatus.isNotBlank()) item { Text(transcriptionStatus, color = Color.Gray) }
        items(recordings, key = { it.id }) { recording ->
            RecordingItem(
                recording = recording,
                onClick = { viewModel.transcribeRecording(recording.id) },
                onDelete = { viewModel.deleteRecording(recording.id) },
                onRename = { viewModel.renameRecording(recording.id, it) }
            )
        }
    }
}

/**
 * One recording: name, length and status; tapping transcribes it, the pencil renames it; the
 * transcript shows below, three lines until tapped.
 */
@Composable
fun RecordingItemContent(
    recording: QuickRecording,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    expanded: Boolean,
    onToggleExpanded: () -> Unit = {},
    onRename: () -> Unit = {}
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Column(Modifier.weight(1f)) {
                Text(recording.fileName, style = MaterialTheme.typography.titleMedium)
                Text(formatDuration(recording.duration), style = MaterialTheme.typography.bodySmall)
            }
            TranscribeStatusChip(recording.transcribeStatus)
            IconButton(onClick = onRename) { Icon(Icons.Default.Edit, contentDescription = "重命名") }
            IconButton(onClick = onDelete, content = QuickRecordingScreenComposableSingletons.quickRecordingLambda4)
        }
        if (recording.transcription.isNotBlank()) {
            Text(
                recording.transcription,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.clickable(onClick = onToggleExpanded),
                maxLines = if (expanded) Int.MAX_VALUE else 3
            )
        }
    }
}

@Composable
fun TranscribeStatusChipContent(text: String, color: Color) {
    Text(text, color = color, style = MaterialTheme.typography.labelSmall, modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
}
