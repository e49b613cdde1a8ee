/*
 * Turns a photo-question analysis result into a single ErrorItem and passes it to
 * HomeworkErrorSedimentService for the current user, labelled with the subject name. Any exception
 * is only logged and clears the _addingWrongBook flag.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.SyncSubject
import com.raltero.app.engine.PhotoQuestionResult
import com.raltero.app.engine.innovation.ErrorItem
import com.raltero.app.engine.innovation.HomeworkErrorSedimentService

/**
 * 拍照讲题 - 添加到错题本
 */
suspend fun SyncDetailViewModel.addPhotoQuestionToWrongBook(
    result: PhotoQuestionResult,
    subject: SyncSubject
) {
    try {
        // Only the first knowledge point is kept; a missing explanation or an empty list gives an
        // empty string.
        val kp = result.explanation?.knowledgePoints?.firstOrNull() ?: ""
        // The arguments are positional: recognized text, an empty field, solution, analysis, a
        // fixed status label, subject code, knowledge point, and then a "photo_" id stamped with
        // epoch milliseconds.
        val errorItem = ErrorItem(
            result.recognizedText,
            "",
            result.explanation?.solution ?: "",
            result.explanation?.analysis ?: "",
            "未掌握",
            subject.subjectCode,
            kp,
            "photo_${System.currentTimeMillis()}"
        )

        // Auto-sediment: wrong book + knowledge base
        HomeworkErrorSedimentService.sedimentErrors(
            currentUserId(),
            "${subject.subjectName}拍照讲题",
            listOf(errorItem)
        )

        Log.i(TAG, "addPhotoQuestionToWrongBook: sedimented to wrong book + KB (kp=$kp)")
    } catch (e: Exception) {
        Log.e(TAG, "addPhotoQuestionToWrongBook error: ${e.message}")
        // Only the failure path clears the flag here.
        _addingWrongBook.value = false
    }
}
