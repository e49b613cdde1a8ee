/*
 * Asks the AI engine to explain a photographed question, adding personal knowledge context built
 * from the grade and subject name. A result carrying an error is published as ErrorEffect and is
 * not saved. Otherwise the result is stored as a PhotoQuestionRecord and published as Success, and
 * its ttsText is spoken when it is not blank.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.PhotoQuestionRecord
import com.raltero.app.data.SyncSubject
import com.raltero.app.engine.PersonalKnowledgeService

/**
 * 拍照讲题 - 分析函数
 */
suspend fun SyncDetailViewModel.analyzePhotoQuestion(
    subject: SyncSubject,
    base64Image: String
) {
    try {
        // The context key joins grade and subject name with a space; for example, grade 7 and
        // "Math" give "7 Math".
        val personalKnowledge = PersonalKnowledgeService.buildContextForPrompt("${subject.grade} ${subject.subjectName}", 5)
        val result = syncAiEngine().analyzePhotoQuestion(
            subject.grade, subject.subjectName,
            base64Image,
            personalKnowledge
        )

        // Returning early skips the insert and speech, so a failed analysis leaves no record.
        if (result.error != null) {
            _photoAnalysisState.value = ErrorEffect(result.error!!)
            return
        }

        // Save to DB
        val record = PhotoQuestionRecord(
            id = java.util.UUID.randomUUID().toString(),
            userId = currentUserId(),
            imagePath = "",
            recognizedText = result.recognizedText,
            recognizedFormula = result.recognizedFormula,
            aiExplanation = com.google.gson.Gson().toJson(result.explanation),
            variantQuestions = com.google.gson.Gson().toJson(result.variantQuestions),
            grade = subject.grade,
            subjectCode = subject.subjectCode
        )
        backendClient.photoQuestionRecordDao().insert(record)

        // State is set only after the insert, so a failed insert reports ErrorEffect instead of
        // Success.
        _photoAnalysisState.value = Success(result)

        // The completion callback is empty, and speech starts only after the state is published.
        if (result.ttsText.isNotBlank()) { ttsEngine.speak(result.ttsText) {} }
    } catch (e: Exception) {
        Log.e(TAG, "analyzePhotoQuestion error: ${e.message}")
        // Falls back to a fixed message when the exception has no message.
        _photoAnalysisState.value = ErrorEffect(e.message ?: "AI分析失败")
    }
}
