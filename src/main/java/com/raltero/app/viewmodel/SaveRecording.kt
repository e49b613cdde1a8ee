/*
 * Merges the recorded WAV chunks in a directory into one cached file, checks the result, copies it
 * out through DownloadSaver and reports the outcome in a long Toast. Each outcome sets one
 * message: merge failure, bad header, save success, save failure, or an exception.
 */
package com.raltero.app.viewmodel

/**
 * 合并录音 chunks 并通过 MediaStore API 保存。
 */
internal suspend fun SessionViewModel.saveRecording(sid: String, chunkDir: java.io.File) {
    var resultMsg = ""
    var tmpFile: java.io.File? = null
    try {
        // Locale.US keeps the timestamp digits in ASCII whatever the device locale is, so file
        // names stay the same shape.
        val ts = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US).format(java.util.Date())
        val safeName = uiState.value.sceneName.ifBlank { "通用沟通" }
        // takeLast(4) uses the last four characters of the session id, or the whole id if it is
        // shorter, e.g. "ab12cd34" gives "cd34".
        val fileName = "随身Agent_${safeName}_${ts}_${sid.takeLast(4)}.wav"
        // 合并到 app 内部缓存
        val tmp = java.io.File(getApplication<android.app.Application>().cacheDir, fileName).also { tmpFile = it }
        val merged = com.raltero.app.engine.AudioRecorder.mergeWavFiles(chunkDir, tmp)
        // A null result, a missing file, or a file of 44 bytes or fewer is treated as a failed
        // merge and nothing is saved.
        if (merged == null || !merged.exists() || merged.length() <= 44) {
            android.util.Log.w("SessionViewModel", "saveRecording: mergeWavFiles failed or file too small (len=${merged?.length() ?: 0})")
            resultMsg = "录音合并失败，无法保存"
        } else {
            // 校验合并文件的 WAV 头
            val headerCheck = merged.inputStream().use { fis ->
                val buf = ByteArray(4); fis.read(buf); String(buf, Charsets.UTF_8)
            }
            // The first four bytes, read as UTF-8, must spell "RIFF" before the file is copied
            // out.
            if (headerCheck != "RIFF") {
                android.util.Log.w("SessionViewModel", "saveRecording: merged file is not a valid WAV (header=$headerCheck)")
                resultMsg = "录音文件格式异常，保存失败"
            } else {
                // 使用 MediaStore API 保存
                val saveResult = com.raltero.app.DownloadSaver.saveFile(
                    getApplication<android.app.Application>(), fileName, "audio/x-wav"
                ) { out -> merged.inputStream().use { fis -> fis.copyTo(out, 8192) } }
                val error = saveResult.error
                val displayPath = saveResult.displayPath
                if (saveResult.success) {
                    // Decimal megabytes: 2,500,000 bytes logs as 2.5MB.
                    val sizeMB = merged.length() / 1_000_000.0
                    android.util.Log.i("SessionViewModel", "saveRecording: saved to $displayPath (${"%.1f".format(sizeMB)}MB)")
                    resultMsg = "录音已保存到 $displayPath"
                } else {
                    android.util.Log.w("SessionViewModel", "saveRecording: MediaStore save failed: $error")
                    resultMsg = "录音保存失败：$error"
                }
            }
        }
        // 清理临时合并文件
        try { tmp.delete() } catch (_: Exception) {}
    } catch (e: Exception) {
        android.util.Log.e("SessionViewModel", "saveRecording error: ${e.message}", e)
        // tmpFile is set inside also(), so this cleanup also works when the exception is thrown
        // after the merge file was created; it stays null if the failure came before that.
        try { tmpFile?.delete() } catch (_: Exception) {}
        resultMsg = "录音保存出错：${e.message}"
    }
    if (resultMsg.isNotEmpty()) {
        // Toast needs a thread with a Looper, so posting to the main looper lets this run from any
        // dispatcher.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            android.widget.Toast.makeText(getApplication<android.app.Application>(), resultMsg, android.widget.Toast.LENGTH_LONG).show()
        }
    }
}
