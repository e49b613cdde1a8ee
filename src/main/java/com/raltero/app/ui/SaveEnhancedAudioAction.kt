/*
 * Copies the enhanced WAV file named by enhanceExportUri into the shared audio collection through
 * MediaStore, then reports the result in a toast. A MediaStore row is inserted first and the bytes
 * are streamed into it. If streaming fails, the row is removed so no empty entry is left. Any
 * exception ends in a log line and a failure toast rather than reaching the caller.
 */
package com.raltero.app.ui

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState
import java.util.Locale

internal class SaveEnhancedAudioAction(
    private val context: Context,
    private val state: State<AudioImportUiState>
) : () -> Unit {
    override fun invoke() {
        try {
            // Only the path part of the URI is used, so it must point at a local file; a URI
            // without a path returns silently.
            val path = android.net.Uri.parse(state.value.enhanceExportUri).path ?: return
            val file = java.io.File(path)
            if (!file.exists()) {
                Log.e("AudioImportScreen", "save: source file not found")
                return
            }
            val resolver = context.contentResolver
            val displayName = "降噪音频_" +
                java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(java.util.Date()) + ".wav"
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Audio.Media.DISPLAY_NAME, displayName)
                put(android.provider.MediaStore.Audio.Media.MIME_TYPE, "audio/wav")
                // RELATIVE_PATH exists only from Android 10 (Q), so older devices fall back to the
                // default audio location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(android.provider.MediaStore.Audio.Media.RELATIVE_PATH, "Music/随身Agent")
                }
            }
            // From Q onwards the primary external volume is addressed explicitly, and older
            // versions use the legacy external audio URI.
            val uri = resolver.insert(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    android.provider.MediaStore.Audio.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY)
                else
                    android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                values
            )
            // A null from insert means no row was created, so there is nothing to clean up.
            if (uri == null) {
                android.widget.Toast.makeText(context, "保存失败", android.widget.Toast.LENGTH_SHORT).show()
                return
            }
            try {
                resolver.openOutputStream(uri)?.use { out ->
                    file.inputStream().use { it.copyTo(out) }
                }
            } catch (e: Exception) {
                // Any failure in deleting the partial row is ignored. The original exception is
                // rethrown to the outer handler, which logs it and shows the failure toast.
                runCatching { resolver.delete(uri, null, null) }
                throw e
            }
            android.widget.Toast.makeText(context, "已保存到 Music/随身Agent/$displayName", android.widget.Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            com.raltero.app.util.LogLines.error("save enhanced audio failed: ", e.message, "AudioImportScreen", e)
            android.widget.Toast.makeText(context, "保存失败: ${e.message}", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
