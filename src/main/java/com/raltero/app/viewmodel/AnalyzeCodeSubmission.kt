/*
 * Sends a topic name and submitted code to the AI engine and stores the returned analysis as an
 * OlympiadCodeSubmission row. It then publishes Success or Error to _codeAnalysisState. The row is
 * written before the state is set, even when the result carries an error.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.OlympiadCodeSubmission
import com.raltero.app.data.OlympiadTopic

/**
 * AI代码评判 - 分析函数
 */
suspend fun SyncDetailViewModel.analyzeCodeSubmission(
    topic: OlympiadTopic,
    code: String
) {
    try {
        // Only topicName is sent to the engine; topic.id is used just for the stored row.
        val result = syncAiEngine().analyzeCodeSubmission(topic.topicName, code)

        // Save to DB
        val submission = OlympiadCodeSubmission(
            id = java.util.UUID.randomUUID().toString(),
            userId = currentUserId(),
            topicId = topic.id,
            language = "cpp",
            code = code,
            aiAnalysis = com.google.gson.Gson().toJson(result),
            isCorrect = result.isCorrect,
            timeComplexity = result.timeComplexity,
            spaceComplexity = result.spaceComplexity,
            aiSuggestions = result.suggestions
        )
        // A failed insert jumps to the catch, so the state becomes Error even if the analysis
        // itself succeeded.
        backendClient.olympiadCodeSubmissionDao().insert(submission)

        // An error reported by the engine takes precedence over the other result fields.
        if (result.error != null) _codeAnalysisState.value = CodeAnalysisState.Error(result.error!!)
        else _codeAnalysisState.value = CodeAnalysisState.Success(result)
    } catch (e: Exception) {
        Log.e(TAG, "analyzeCodeSubmission error: ${e.message}")
        // Falls back to a fixed message when the exception has no message.
        _codeAnalysisState.value = CodeAnalysisState.Error(e.message ?: "AI代码分析失败")
    }
}
