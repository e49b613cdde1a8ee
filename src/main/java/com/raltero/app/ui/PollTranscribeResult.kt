/*
 * Polls the transcription task up to 30 times, waiting 5 seconds before each query, and passes
 * every answer to a result callback that may clear isTranscribing. The loop ends early once that
 * flag is false; if it is still true after the last attempt, the run is ended with a timeout
 * message.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

/**
 * 轮询转写结果（需要suspend方式）
 */
suspend fun pollTranscribeResult(
    uiScope: CoroutineScope,
    taskId: String,
    context: Context,
    isTranscribing: MutableState<Boolean>,
    transcribeResult: MutableState<String>,
    transcribeStatus: MutableState<String>,
    showResultDialog: MutableState<Boolean>
) {
    // 轮询最多30次，每次间隔5秒
    repeat(30) {
        // Because repeat is inline, this return leaves the whole function, skipping the timeout
        // branch as well.
        if (!isTranscribing.value) return
        // The delay comes before the query, so the first query is made 5 s after polling starts
        // and the waits total 150 s.
        delay(5000)

        val safeCallback = CoursePlayScreenLambda1_3_1_1_1_1_1(isTranscribing, transcribeResult, transcribeStatus, showResultDialog)

        // 在独立协程的IO线程执行网络请求
        try {
            val backend = BackendFactory.backend
                ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
            val adapter = (BackendFactory.backend as? CtyunBackendAdapter)
            val token = adapter?.apiClient?.token ?: ""
            val baseUrl = backend.baseUrl
            withContext(Dispatchers.IO) {
                queryTranscribeResult(baseUrl, taskId, token, safeCallback)
            }
        } catch (e: Exception) {
            Log.e("CourseCenter", "查询转写结果异常", e)
            // This passes isRunning as false, so the state stays as it is and the loop retries.
            safeCallback(false, e.message ?: "查询失败", null, null)
        }
    }

    // 轮询超时
    if (isTranscribing.value) {
        isTranscribing.value = false
        transcribeStatus.value = "转写超时，请稍后查询"
    }
}
