package com.raltero.app.viewmodel

/*
 * Left out of the build: the enhancement step that SelectAudioFileTask.run ran after
 * processAudioUri (for the copied Uri in the try branch, for the original Uri in the catch
 * branch), moved here unchanged. produceEnhancedAudio is declared nowhere; its body,
 * ProduceEnhancedAudioTask, needs DecodeResult.sampleRate, buildDenoiseParams, bytesToShorts,
 * resetState and LocalResultCallback, which no file declares.
 */
internal suspend fun SelectAudioFileTask.enhanceAfterTranscription(model: AudioImportViewModel, internalUri: android.net.Uri, uri: android.net.Uri) {
            if (!isCloudXingchen) {
                model.produceEnhancedAudio(internalUri.toString())
            }
            if (!isCloudXingchen) {
                model.produceEnhancedAudio(uri.toString())
            }
}
