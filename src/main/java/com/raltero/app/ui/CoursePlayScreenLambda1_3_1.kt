/*
 * Starts transcribing the current course when no transcription is running. It sets the shared
 * isTranscribing flag and a status message, builds the result callback, resolves the backend base
 * URL and token, and launches startVideoTranscribe on the IO dispatcher; that callback then
 * decides whether to poll or stop.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

/**
 * CoursePlayScreen 启动转写回调，匿名内部类 Function0
 */
internal class CoursePlayScreenLambda1_3_1(/* 匿名内部类变量：uiScope */
    private val uiScope: CoroutineScope,
    /* 匿名内部类变量：course */
    private val course: CourseItem,
    /* 匿名内部类变量：context */
    private val context: Context,
    /* 匿名内部类变量：isTranscribing */
    private val isTranscribing: MutableState<Boolean>,
    /* 匿名内部类变量：transcribeStatus */
    private val transcribeStatus: MutableState<String>,
    /* 匿名内部类变量：transcribeResult */
    private val transcribeResult: MutableState<String>,
    /* 匿名内部类变量：showResultDialog */
    private val showResultDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Repeated taps while isTranscribing is true do nothing, so only one start request is
        // issued per run.
        if (!isTranscribing.value) {
            isTranscribing.value = true
            transcribeStatus.value = "正在启动转写..."

            val callback = CoursePlayScreenLambda1_3_1_1(uiScope, transcribeStatus, context, isTranscribing, transcribeResult, showResultDialog)
            try {
                // With no registered backend, a new CtyunBackendAdapter supplies the base URL, but
                // the token comes only from a registered CtyunBackendAdapter, so it becomes an
                // empty string.
                val backend = BackendFactory.backend
                    ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
                val adapter = (BackendFactory.backend as? CtyunBackendAdapter)
                val token = adapter?.apiClient?.token ?: ""
                val baseUrl = backend.baseUrl
                uiScope.launch(Dispatchers.IO) {
                    startVideoTranscribe(course.id, baseUrl, token, callback)
                }
            } catch (e: Exception) {
                Log.e("CourseCenter", "ASR转写异常", e)
                // A failure here goes through the same callback, which clears isTranscribing and
                // shows the message.
                callback(false, e.message ?: "转写失败", null)
            }
        }
    }
}
