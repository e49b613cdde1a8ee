/*
 * Builds the quick-recording screen. The screen composable collects the view model's recordings,
 * recorder state, elapsed time, UI state and transcription progress as Compose state. It passes
 * them to the content composable inside an adaptive scaffold whose top bar has a back button. Each
 * recording row keeps its own expand flag and rename dialog. A chip maps integer transcription
 * codes to a label and color, and formatDuration renders a count of seconds as minutes and
 * seconds.
 */
package com.raltero.app.ui.quickrecording

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.raltero.app.data.QuickRecording
import com.raltero.app.engine.AudioRecorder
import com.raltero.app.ui.AdaptiveScaffold
import com.raltero.app.viewmodel.QuickRecordingViewModel

/**
 * 快速录音界面
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickRecordingScreen(
    viewModel: QuickRecordingViewModel,
    onBack: () -> Unit
) {
    // Each collectAsState subscription recomposes the screen whenever its view-model flow emits a
    // new value.
    val recordings by viewModel.recordings.collectAsState()
    val recordingState by viewModel.recordingState.collectAsState()
    val elapsedSeconds by viewModel.duration.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val transcriptionStatus by viewModel.transcribeProgress.collectAsState()

    // Only the RECORDING state counts as recording; any other recorder state gives false.
    val isRecording = recordingState == AudioRecorder.RecorderState.RECORDING

    // The scaffold's first content parameter is ignored, and only its padding is passed on to the
    // content.
    AdaptiveScaffold(
        topBar = {
            TopAppBar(
                title = QuickRecordingScreenComposableSingletons.quickRecordingLambda1,
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = QuickRecordingScreenComposableSingletons.quickRecordingLambda2
                    )
                }
            )
        }
    ) { _, padding ->
        QuickRecordingScreenContent(
            isRecording = isRecording,
            elapsedSeconds = elapsedSeconds,
            viewModel = viewModel,
            transcriptionStatus = transcriptionStatus,
            uiState = uiState,
            recordings = recordings,
            padding = padding
        )
    }
}

@Composable
fun RecordingItem(
    recording: QuickRecording,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onRename: (String) -> Unit = {}
) {
    // Both values are remembered per row, so each card keeps its own expansion and rename state
    // across recompositions.
    var expanded by remember { mutableStateOf(false) }
    // A null name means the rename dialog is closed; a non-null value is the text being edited.
    var newName by remember { mutableStateOf<String?>(null) }

    Card(modifier = Modifier.fillMaxWidth()) {
        // A rename request seeds the edit text with the current file name, and that non-null value
        // opens the dialog below.
        RecordingItemContent(
            recording = recording,
            onClick = onClick,
            onDelete = onDelete,
            expanded = expanded,
            onToggleExpanded = { expanded = !expanded },
            onRename = { newName = recording.fileName }
        )
    }
    // The text field writes each edit straight back into newName. Confirm is disabled for blank
    // text. On confirm, the trimmed name goes to onRename before the dialog closes, so "  a.m4a "
    // is reported as "a.m4a".
    newName?.let { name ->
        AlertDialog(
            onDismissRequest = { newName = null },
            title = { Text("重命名") },
            text = { OutlinedTextField(name, { newName = it }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = { onRename(name.trim()); newName = null }, enabled = name.isNotBlank()) { Text("确定") }
            },
            dismissButton = {
                TextButton(onClick = { newName = null }, content = QuickRecordingScreenComposableSingletons.quickRecordingLambda3)
            }
        )
    }
}

@Composable
fun TranscribeStatusChip(status: Int) {
    // Status codes map to a label and color: 0 is not transcribed, 1 is in progress, 2 is done and
    // -1 is failed. Any other value shows as unknown.
    val (text, color) = when (status) {
        0 -> "未转写" to MaterialTheme.colorScheme.onSurfaceVariant
        1 -> "转写中" to MaterialTheme.colorScheme.primary
        2 -> "已转写" to MaterialTheme.colorScheme.primary
        -1 -> "转写失败" to MaterialTheme.colorScheme.error
        else -> "未知" to MaterialTheme.colorScheme.onSurfaceVariant
    }

    // The chip background is the status color at 10% opacity, so a failed status gets a faint
    // error-colored fill.
    Surface(
        shape = MaterialTheme.shapes.small,
        color = color.copy(alpha = 0.1f)
    ) {
        TranscribeStatusChipContent(
            text = text,
            color = color
        )
    }
}

fun formatDuration(seconds: Int): String {
    // Minutes are not wrapped into hours: 125 gives 02:05 and 3725 gives 62:05.
    val min = seconds / 60
    val sec = seconds % 60
    return "%02d:%02d".format(min, sec)
}
