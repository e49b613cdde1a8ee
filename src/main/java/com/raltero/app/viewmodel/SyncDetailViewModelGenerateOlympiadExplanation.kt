/*
 * Requests an olympiad explanation for the topic from the AI engine and publishes it to
 * olympiadExplanation. It publishes ErrorState2 when the result carries an error and EngineSuccess
 * otherwise.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.OlympiadTopic

/**
 * 生成奥赛专题讲解
 */
internal suspend fun SyncDetailViewModel.generateOlympiadExplanation(topic: OlympiadTopic) {
    try {
        val result = aiEngine().generateOlympiadExplanation(topic.difficulty, topic.subject, topic.module, topic.topicName, topic.gradeRange)
        val error = result.error
        if (error != null) {
            olympiadExplanation.value = ErrorState2(error)
        } else {
            olympiadExplanation.value = EngineSuccess(result)
        }
    } catch (e: Exception) {
        Log.e(TAG, "generateOlympiadExplanation error: ${e.message}")
        // A thrown exception also ends in ErrorState2, with fixed fallback text when the exception
        // has no message.
        olympiadExplanation.value = ErrorState2(e.message ?: "AI奥赛讲解生成失败")
    }
}
