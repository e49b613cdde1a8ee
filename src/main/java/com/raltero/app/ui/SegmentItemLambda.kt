/*
 * Composes one review-list row as a full-width rounded card. Tapping the card asks the view model
 * to play this index, and the card's background reflects either play state or speaker. The shared
 * state is read here, and only the derived playing flag is passed down to ReviewSegmentContent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel
import com.raltero.app.viewmodel.EditableSegment

// Item content of the review list
@Composable
internal fun SegmentItemLambda(
    items: List<EditableSegment>,
    stateDelegate: State<AudioImportUiState>,
    viewModel: AudioImportViewModel,
    labelSpeakerId: MutableState<Int?>,
    index: Int,
) {
    val seg = items[index]
    // A row counts as playing only when its index matches and isPlaying is true. A matching index
    // with playback stopped looks idle.
    val isThisPlaying = stateDelegate.value.playingSegmentIndex == index && stateDelegate.value.isPlaying
    // Four tints mean backgrounds cycle by speakerId % 4, while the tag colours cycle by 3. For
    // example, speaker 3 gets a surfaceVariant card but a primary tag.
    val speakerColors = listOf(
        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f),
        MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.3f),
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
    )

    // The list index is passed, not a segment identity, so playback depends on the list order
    // staying unchanged.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { viewModel.playSegment(index) },
        shape = RoundedCornerShape(8.dp),
        color = if (isThisPlaying)
            MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.5f)
        else speakerColors[seg.speakerId % speakerColors.size],
    ) {
        ReviewSegmentContent(seg, isThisPlaying, labelSpeakerId)
    }
}
