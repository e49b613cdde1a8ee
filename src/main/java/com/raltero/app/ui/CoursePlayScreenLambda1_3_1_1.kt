/*
 * Handles the outcome of starting a transcription: a success carrying a task id updates the status
 * text and starts polling on the IO dispatcher, while any other outcome ends the transcribing
 * state and shows the returned message.
 */
package com.raltero.app.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * CoursePlayScreen ASR转写回调，匿名内部类 Function3
 */
internal class CoursePlayScreenLambda1_3_1_1(/* 匿名内部类变量：uiScope */
    private val uiScope: CoroutineScope,
    /* 匿名内部类变量：transcribeStatus */
    private val transcribeStatus: MutableState<String>,
    /* 匿名内部类变量：context */
    private val context: Context,
    /* 匿名内部类变量：isTranscribing */
    private val isTranscribing: MutableState<Boolean>,
    /* 匿名内部类变量：transcribeResult */
    private val transcribeResult: MutableState<String>,
    /* 匿名内部类变量：showResultDialog */
    private val showResultDialog: MutableState<Boolean>
) : Function3<Boolean, String, String?, Unit> {
    override fun invoke(success: Boolean, message: String, taskId: String?) {
        // Success without a task id counts as failure because polling needs the id; for example
        // (true, "ok", null) sets isTranscribing to false and the status to "ok".
        if (success && taskId != null) {
            transcribeStatus.value = "转写处理中，请稍候..."
            // 启动轮询查询结果
            uiScope.launch(Dispatchers.IO) {
                pollTranscribeResult(uiScope, taskId, context, isTranscribing, transcribeResult, transcribeStatus, showResultDialog)
            }
        } else {
            isTranscribing.value = false
            transcribeStatus.value = message
        }
    }
}
