/*
 * Opens the system share flow for the enhanced WAV file, using the file path taken from
 * enhanceExportUri.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState

internal class ShareEnhancedAudioAction(
    private val context: Context,
    private val state: State<AudioImportUiState>
) : () -> Unit {
    override fun invoke() {
        try {
            // As in the save action, only the URI's path is used, and a URI without a path quietly
            // does nothing.
            val path = android.net.Uri.parse(state.value.enhanceExportUri).path ?: return
            val file = java.io.File(path)
            com.raltero.app.util.DocumentScanUtils.shareFile(
                context,
                file,
                "audio/wav",
                "分享降噪音频",
                null
            )
        } catch (e: Exception) {
            // Failures are only logged; unlike saving, no toast tells the user the share did not
            // start.
            com.raltero.app.util.LogLines.error("share enhanced audio failed: ", e.message, "AudioImportScreen", e)
        }
    }
}
