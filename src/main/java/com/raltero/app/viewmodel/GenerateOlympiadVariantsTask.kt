/*
 * Asks the AI engine for three variant questions on the topic and publishes either the list or an
 * error message to olympiadUiState, so observers only see the final outcome.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.viewmodel.ErrorState3
import com.raltero.app.viewmodel.SuccessVariants

/**
 * 生成奥赛变式题任务
 * 所有错误转换为 ErrorState3 可展示消息
 */
internal suspend fun SyncDetailViewModel.generateOlympiadVariantsTask(topic: OlympiadTopic) {
    try {
        val aiEngine = getAiEngine()
        val variants = aiEngine.generateOlympiadVariants(topic.subject, topic.topicName, topic.difficulty, 3)
        // An empty list counts as a failure rather than an empty success.
        if (variants.isEmpty()) {
            olympiadUiState.value = ErrorState3("AI生成变式题失败")
            return
        }
        olympiadUiState.value = SuccessVariants(variants)
    } catch (e: Exception) {
        Log.e(TAG, "generateOlympiadVariants error: ${e.message}")
        olympiadUiState.value = ErrorState3(e.message ?: "AI变式训练生成失败")
    }
}
