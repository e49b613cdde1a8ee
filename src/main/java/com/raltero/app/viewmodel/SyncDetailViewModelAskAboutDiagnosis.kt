/*
 * Sends a follow-up question about a diagnosis's step2Result to the AI engine and appends the
 * question/answer pair to chatHistory. On failure, it logs the error and puts the message, or a
 * fallback text, into askState.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.PhotoDiagnosisResult

/** 诊断追问回复 */
suspend fun SyncDetailViewModel.askAboutDiagnosis(result: PhotoDiagnosisResult, question: String) {
    try {
        val answer = aiEngine().askAboutDiagnosis(result.step2Result, question)
        chatHistory.value = chatHistory.value + (question to answer)
        askState.value = SyncDetailViewModel.AskLoadingState.Idle
    } catch (e: Exception) {
        Log.e(logTag, "askAboutDiagnosis error: ${e.message}")
        askState.value = SyncDetailViewModel.AskLoadingState.ErrorResult(e.message ?: "回答失败")
    }
}
