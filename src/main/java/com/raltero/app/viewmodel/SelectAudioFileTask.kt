/*
 * Brings a chosen audio URI into the transcription flow. Non-file URIs are first copied on the IO
 * dispatcher into internal storage, and the returned URI replaces them. The shared state then
 * moves to the TRANSCRIBING decoding phase, and the model processes the audio. If anything fails
 * before processing starts, the same state is set with the original URI and processing runs on it
 * instead.
 */
package com.raltero.app.viewmodel

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectAudioFileTask(
    private val uri: Uri,
    private val model: AudioImportViewModel,
    val isCloudXingchen: Boolean,
) {
    suspend fun run() {
        // Marks that processAudioUri has begun, so its failures propagate instead of triggering a
        // second attempt with the original URI.
        var processing = false
        try {
            val internalUri = if (uri.scheme == "file") {
                AudioImportUtils.log("selectAudioFile: already file:// URI, skip copy")
                uri
            } else {
                val copied = withContext(Dispatchers.IO) { SelectedUriCopier(model, uri).run() }
                AudioImportUtils.log("selectAudioFile: copied to internal storage, internalUri=$copied")
                Uri.parse(copied)
            }
            while (true) {
                val value = AudioImportViewModel.uiStateFlow.value
                if (AudioImportViewModel.uiStateFlow.compareAndSet(
                        value,
                        value.copy(
                            step = AudioImportStep.TRANSCRIBING,
                            transcribePhase = "decoding",
                            transcribeProgress = 0,
                            transcribeTotal = 0,
                            transcribeMessage = "正在解码音频文件...",
                            audioUri = internalUri.toString(),
                            error = null))
                    ) break
            }
            processing = true
            model.processAudioUri(internalUri)
        } catch (e: Exception) {
            // Cancellation is always rethrown so the coroutine can stop.
            if (e is CancellationException || processing) throw e
            AudioImportUtils.log("selectAudioFile: failed: ${e.message}, falling back to original URI")
            while (true) {
                val value = AudioImportViewModel.uiStateFlow.value
                if (AudioImportViewModel.uiStateFlow.compareAndSet(
                        value,
                        value.copy(
                            step = AudioImportStep.TRANSCRIBING,
                            transcribePhase = "decoding",
                            transcribeProgress = 0,
                            transcribeTotal = 0,
                            transcribeMessage = "正在解码音频文件...",
                            audioUri = uri.toString(),
                            error = null))
                    ) break
            }
            // Exceptions from this fallback attempt are not caught here and reach the caller.
            model.processAudioUri(uri)
        }
    }

}
