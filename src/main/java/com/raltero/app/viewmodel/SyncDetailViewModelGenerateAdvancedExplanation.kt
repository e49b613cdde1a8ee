/*
 * Asks the engine for an advanced explanation of one knowledge point and writes the outcome to
 * advancedExplanationState as an ErrorEvent or a Success2.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject

internal suspend fun SyncDetailViewModel.generateAdvancedExplanation(subject: SyncSubject, kp: SyncKnowledgePoint) {
    try {
        val result = getEngine().generateAdvancedExplanation(subject.grade, subject.subjectName, kp.title, kp.definition, kp.masteryLevel)
        val error = result.error
        if (error != null) {
            advancedExplanationState.value = ErrorEvent(error)
        } else {
            advancedExplanationState.value = Success2(result)
        }
    } catch (e: Exception) {
        android.util.Log.e(tag, "generateAdvancedExplanation error: ${e.message}")
        // A thrown exception with no message still yields an ErrorEvent, using the fixed fallback
        // text.
        advancedExplanationState.value = ErrorEvent(e.message ?: "AI拔高讲解生成失败")
    }
}
