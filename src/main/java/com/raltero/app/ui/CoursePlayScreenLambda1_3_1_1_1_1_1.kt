/*
 * Applies one polled query result to the shared UI state, and only when isRunning is true:
 * "completed" stores title as the result and opens the dialog, "failed" stops transcription, and
 * any other status leaves the state unchanged so polling continues.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * CoursePlayScreen 查询转写结果回调，匿名内部类 Function4
 */
internal class CoursePlayScreenLambda1_3_1_1_1_1_1(/* 匿名内部类变量：isTranscribing */
    private val isTranscribing: MutableState<Boolean>,
    /* 匿名内部类变量：transcribeResult */
    private val transcribeResult: MutableState<String>,
    /* 匿名内部类变量：transcribeStatus */
    private val transcribeStatus: MutableState<String>,
    /* 匿名内部类变量：showResultDialog */
    private val showResultDialog: MutableState<Boolean>
) : Function4<Boolean, String, String?, String?, Unit> {
    override fun invoke(isRunning: Boolean, status: String, title: String?, description: String?) {
        // A false isRunning, as sent when a query throws, changes nothing, so the next poll simply
        // tries again.
        if (isRunning) {
            if (status == "completed") {
                isTranscribing.value = false
                transcribeResult.value = title ?: ""
                transcribeStatus.value = "转写完成"
                showResultDialog.value = true
            } else if (status == "failed") {
                isTranscribing.value = false
                transcribeStatus.value = "转写失败"
            }
        }
    }
}
