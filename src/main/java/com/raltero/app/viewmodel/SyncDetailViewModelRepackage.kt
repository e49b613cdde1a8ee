/*
 * Asks the sync AI engine to re-explain a knowledge point using the given strategy, grade and
 * personal context built for its title, and shows the result in explanation.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.PersonalKnowledgeService
import com.raltero.app.engine.UnifiedMultimodalAi

/**
 * Re-explain a knowledge point with a different strategy.
 */
suspend fun SyncDetailViewModel.repackage(
    kpTitle: String,
    grade: Int,
    subjectName: String,
    originalDefinition: String,
    strategy: String,
) {
    try {
        // Without quota for sync_learn, a fixed quota message replaces the explanation and no AI
        // call is made.
        if (!UnifiedMultimodalAi.hasQuota("sync_learn")) {
            explanation.value = "AI 讲解配额不足，请升级套餐或联系管理员"
            return
        }
        val personalCtx = PersonalKnowledgeService.buildContextForPrompt(kpTitle, 5)
        val repackaged = syncAiEngine().repackageKnowledge(
            subject = subjectName,
            knowledgePoint = kpTitle,
            currentExplanation = originalDefinition,
            strategy = strategy,
            personalContext = personalCtx,
            grade = grade
        )
        explanation.value = repackaged
    } catch (e: Exception) {
        // A failure is only logged, so explanation keeps its previous value.
        Log.e(tag, "repackage error: ${e.message}")
    } finally {
        // Runs on every exit, including the quota return and errors, so loading is always cleared
        // here.
        loading.value = false
    }
}
