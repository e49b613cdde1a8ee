/*
 * Turns the transcript segments into one text and shares it as a timestamped text file.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.State
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.viewmodel.AudioImportUiState
import java.util.Locale

internal class ExportTranscriptAction(
    private val context: Context,
    private val state: State<AudioImportUiState>
) : () -> Unit {
    override fun invoke() {
        // Each segment becomes a speaker tag line plus its text, and segments are separated by a
        // blank line; an empty segment list yields an empty text.
        val transcript = state.value.segments.joinToString("\n\n", transform = SegmentTranscriptFormatter)
        // The naming scheme matches the summary export, apart from the prefix and the share title.
        DocumentScanUtils.shareTextAsFile(
            context,
            transcript,
            com.raltero.app.util.StringSteps.concat(
                "转写文本_",
                java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(java.util.Date()),
                ".txt"
            ),
            "分享转写文本",
            null,
            0x40
        )
    }
}
