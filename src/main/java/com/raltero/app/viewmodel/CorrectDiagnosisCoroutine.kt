/*
 * Asks the AI engine to redo a photo diagnosis using the user's correction text, shows the
 * corrected result, then uploads a summary of it to the backend. An engine-reported error or any
 * thrown exception ends up in resultState as an ErrorResult3. Upload problems are only logged, so
 * the corrected result stays on screen.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.PhotoDiagnosisResult
import java.util.UUID

/**
 * 用户修正诊断：重新调用AI做修正分析，并把修正结果上传到云端。
 * 上传失败只记日志，修正结果照常展示。
 */
internal suspend fun SyncDetailViewModel.correctDiagnosisCoroutine(
    originalResult: PhotoDiagnosisResult,
    correctionText: String,
    base64Image: String
) {
    try {
        val corrected = syncAiEngine().correctDiagnosis(originalResult, correctionText, base64Image)
        if (corrected.error != null) {
            // A non-null error stops here, before any success state is set and before any upload.
            resultState.value = ErrorResult3(corrected.error!!)
            return
        }
        // The same SuccessState goes to both flows, so the progress view and the result view end
        // on the corrected result.
        progressState.value = SuccessState(corrected)
        resultState.value = SuccessState(corrected)
        // 上传修正结果；失败仅记日志，不影响上述结果展示
        try {
            // When no backend is configured, this return exits the whole function; the states set
            // above are kept.
            val backendInstance = com.raltero.app.engine.backend.BackendFactory.backend
                ?: return
            val resultData = mapOf(
                "totalQuestions" to corrected.totalQuestions,
                "correctCount" to corrected.correctCount,
                "score" to corrected.score,
                "maxScore" to corrected.maxScore,
                "wrongDetails" to corrected.wrongDetails,
                "weakPoints" to corrected.weakPoints,
                "habitEvaluation" to (corrected.habitEvaluation ?: ""),
                "attitudeEvaluation" to (corrected.attitudeEvaluation ?: ""),
                "improvementSuggestions" to corrected.improvementSuggestions,
                "overallComment" to corrected.overallComment,
                "step2Result" to corrected.step2Result,
                "correctedAt" to System.currentTimeMillis()
            )
            val jsonStr = com.google.gson.Gson().toJson(resultData)
            // A blank recordId is replaced with a fresh random UUID, so the update call never gets
            // an empty id.
            val recId = originalResult.recordId.ifBlank { UUID.randomUUID().toString() }
            backendInstance.updateDiagnosisRecord(recId, jsonStr).onSuccess {
                Log.i(logTag, "修正后诊断结果已上传到云端")
            }.onFailure { e ->
                Log.w(logTag, "修正结果上传失败(不影响使用): ${e.message}")
            }
        } catch (e: Exception) {
            Log.w(logTag, "修正结果上传异常(不影响使用): ${e.message}")
        }
    } catch (e: Exception) {
        Log.e(logTag, "correctDiagnosis error: ${e.message}")
        // If the exception has no message, the fallback text "AI修正失败" is shown.
        resultState.value = ErrorResult3(e.message ?: "AI修正失败")
    }
}
