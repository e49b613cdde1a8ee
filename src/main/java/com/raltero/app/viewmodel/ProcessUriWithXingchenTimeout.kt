/*
 * Runs the direct Xingchen transcription under a 30-minute limit. Both a timeout and any other
 * Exception are turned into an onCloudAbort message, so neither propagates to the caller.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * 星辰转写直连包装：30 分钟超时 + 异常吞掉并走转写中止流程。
 */
internal suspend fun AudioImportViewModel.processUriWithXingchenTimeout(app: Application, uri: Uri) {
    try {
        // 30 × 60 × 1000 = 1,800,000 ms.
        withTimeout(30 * 60 * 1000L) {
            transcribeUriWithXingchen(app, uri)
        }
    } catch (e: TimeoutCancellationException) {
        AppLogger.log("processAudioUriWithXingchen TIMEOUT: ${e.message}")
        Log.e("AudioImportVM", "Xingchen transcription timeout", e)
        onCloudAbort("云端转写超时（30分钟）")
    } catch (e: Exception) {
        AppLogger.log("processAudioUriWithXingchen EXCEPTION: ${e.javaClass.simpleName}: ${e.message}")
        Log.e("AudioImportVM", "Xingchen transcription error: ${e.message}", e)
        onCloudAbort("${e.javaClass.simpleName}: ${e.message}")
    }
}
