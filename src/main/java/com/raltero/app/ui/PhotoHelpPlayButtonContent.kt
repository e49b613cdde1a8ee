/*
 * Renders the inside of a play/stop text button for one audio note: a 16 dp icon, a 4 dp gap and a
 * label. All three compare playingAudioIdState with this note's id, showing Stop and the stop
 * label on a match and PlayArrow and the listen label otherwise. Because the state is read during
 * composition, the button redraws whenever another action changes the playing id.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.AudioNote

/**
 * 文本按钮内容：图标 + 文字（"试听"/"停止"）。
 */
internal class PhotoHelpPlayButtonContent(
    private val note: AudioNote,
    private val playingAudioIdState: MutableState<String?>
) {

    @Composable
    operator fun invoke(thisTextButton: RowScope) {
        val icon = if (playingAudioIdState.value == note.id)
            Icons.Filled.Stop
        else
            Icons.Filled.PlayArrow

        Icon(
            imageVector = icon,
            contentDescription = if (playingAudioIdState.value == note.id) "停止" else "试听",
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = if (playingAudioIdState.value == note.id) "停止" else "试听"
        )
    }
}
