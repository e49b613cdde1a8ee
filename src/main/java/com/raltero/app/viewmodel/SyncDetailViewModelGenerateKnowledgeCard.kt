/*
 * Shows the explanation card for a knowledge point, built from card JSON stored on the point when
 * it parses. Otherwise the card is requested from the AI engine, with personal-memory context, if
 * the "sync_learn" quota allows. Once either source sets a card, a point still marked "unlearned"
 * is saved as "learning". isCardLoading is set to false on every exit, including the early return.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.engine.KnowledgeCard
import com.raltero.app.engine.PersonalKnowledgeService
import com.raltero.app.engine.UnifiedMultimodalAi
import org.json.JSONObject

internal suspend fun SyncDetailViewModel.generateKnowledgeCard(
    kp: SyncKnowledgePoint, grade: Int, subjectName: String, subjectCode: String, chapterTitle: String
) {
    try {
        var usedPreGenerated = false
        if (kp.knowledgeCardJson.isNotBlank()) {
            try {
                val cardObj = JSONObject(kp.knowledgeCardJson)
                // Difficulty, title and definition come from the point itself; only formula,
                // example and pitfall are read from the JSON, each defaulting to an empty string.
                knowledgeCard.value = KnowledgeCard(
                    kp.difficulty,
                    kp.title,
                    kp.definition,
                    cardObj.optString("keyFormula", ""),
                    cardObj.optString("example", ""),
                    cardObj.optString("pitfall", "")
                )
                usedPreGenerated = true
                Log.i(TAG, "使用预存讲解卡片：${kp.title}")
            } catch (e: Exception) {
                // A parse failure leaves usedPreGenerated false, so the AI branch below decides
                // the card.
                Log.w(TAG, "预存讲解卡片解析失败，回退AI: ${e.message}")
            }
        }

        if (!usedPreGenerated) {
            // 预生成缺失时降级到 AI，但检查同步学习配额
            val hasQuota = UnifiedMultimodalAi.hasQuota("sync_learn")
            if (hasQuota) {
                val memCtx = PersonalKnowledgeService.buildContextForPrompt(kp.title, 5)
                val card = aiEngine().generateKnowledgeCard(grade, subjectName, chapterTitle, kp.title, kp.masteryLevel, memCtx)
                knowledgeCard.value = card
            } else {
                errorMessage.value = "AI 讲解配额不足，请升级套餐或联系管理员"
                knowledgeCard.value = null
                // Returning here skips the mastery update, so a point for which no card was shown
                // keeps its state; finally still clears the loading flag.
                return
            }
        }
        // An exception thrown by the AI call jumps past this, so the mastery level only advances
        // after a card was set.
        if (kp.masteryLevel == "unlearned") {
            database.syncKnowledgePointDao().update(kp.copy(masteryLevel = "learning"))
        }
    } catch (e: Exception) {
        Log.e(TAG, "generateKnowledgeCard error: ${e.message}")
    } finally {
        isCardLoading.value = false
    }
}
