/*
 * Draws one audio note as a card: a header row with its length in whole seconds, a play button and
 * a delete button, then a description field of at most two lines. Every handler comes from a
 * factory that takes the note and returns the callback.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioNote
import com.raltero.app.viewmodel.PhotoHelpViewModel

@Composable
internal fun ColumnScope.PhotoHelpNoteCard(
    note: AudioNote,
    playingAudioId: MutableState<String?>,
    viewModel: PhotoHelpViewModel
) {
    Column(Modifier.padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // durationMs / 1000 is integer division, so 1999 ms shows as 1s and anything under a
            // second shows as 0s.
            Text(
                "录音 ${note.durationMs / 1000}s",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium
            )
            // The weighted spacer takes up the free width, which pushes both buttons to the end of
            // the row.
            Spacer(Modifier.weight(1f))
            // Plays the clip (or stops it) and keeps this note's id in the shared state while it plays.
            Button(onClick = PhotoHelpPlayButtonAction(note, playingAudioId)) {
                // PhotoHelpPlayButtonContent returns a lambda over the button's RowScope, which is
                // invoked here with this.
                PhotoHelpPlayButtonContent(note, playingAudioId)(this)
            }
            IconButton(onClick = PhotoHelpDeleteAudioAction(viewModel, note), modifier = Modifier.size(28.dp)) {
                Text("删除")
            }
        }
        // The field shows note.description, so typed text appears only once that value changes.
        OutlinedTextField(
            value = note.description,
            onValueChange = { PhotoHelpRenameAudioAction(viewModel, note)(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodySmall,
            placeholder = { Text("补充说明") },
            maxLines = 2
        )
    }
}
