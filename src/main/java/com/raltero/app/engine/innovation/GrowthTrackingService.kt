package com.raltero.app.engine.innovation

import com.raltero.app.RalteRoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class GrowthTrackingService {
    // 根据现有数据计算各项能力评分（不调用 LLM）
    suspend fun calculateCurrentScores(userId: String): Map<String, Int> = try {
        // Each query has its own try, so a failing read counts as 0 for that ability only and the
        // other scores are still computed.
        withContext(Dispatchers.IO) {
            val db = RalteRoApp.db
            val result = LinkedHashMap<String, Int>()

            // 表达力(已完成的会话)
            val sessionCount = try {
                runBlocking { db.sessionDao().countCompletedSessionsForUser(userId) }
            } catch (e: Exception) { 0 }
            result["communication"] = (sessionCount * 5).coerceIn(0, 100)

            // 洞察力(知识掌握)
            val kItems = try {
                db.personalKnowledgeDao().getItemsByKind(userId, "key_point").size
            } catch (e: Exception) { 0 }
            val kTerms = try {
                db.personalKnowledgeDao().getItemsByKind(userId, "term").size
            } catch (e: Exception) { 0 }
            // Terms weigh double key points. For example, 4 key points and 3 terms give (4 + 6) ×
            // 3 = 30.
            result["insight"] = ((kItems + kTerms * 2) * 3).coerceIn(0, 100)

            // 应变力(目标执行与客户经营)
            val todos = try {
                db.todoDao().getTodosCountForUser(userId)
            } catch (e: Exception) { 0 }
            val contacts = try {
                db.personalKnowledgeDao().getItemsByKind(userId, "person").size
            } catch (e: Exception) { 0 }
            result["objection"] = ((todos + contacts * 3) * 4).coerceIn(0, 100)

            // 知识力
            val totalKnowledge = try {
                db.personalKnowledgeDao().countItems(userId)
            } catch (e: Exception) { 0 }
            result["knowledge"] = totalKnowledge.times(2).coerceIn(0, 100)

            // 实战力(模拟演练)
            val practiceSessions = try {
                db.sessionDao().countCompletedSessionsForUser(userId)
            } catch (e: Exception) { 0 }
            result["practice"] = practiceSessions.times(5).coerceIn(0, 100)

            // 复盘力(待办完成率与实战次数)
            val completed = try {
                db.todoDao().getTodosCountByStatus(userId, "completed")
            } catch (e: Exception) { 0 }
            val r = if (todos > 0) (completed.toFloat() / todos * 100).toInt() else 0
            // For example, a rate of 75 and 10 sessions give 37.5 + 30 = 67.
            result["review"] = (r * 0.5 + practiceSessions * 3).toInt().coerceIn(0, 100)

            android.util.Log.i("GrowthTrackingService", "calculateCurrentScores: $result")
            result
        }
    } catch (e: Exception) {
        android.util.Log.e("GrowthTrackingService", "calculateCurrentScores failed: ${e.message}", e)
        // On any outer failure, each key of abilityLabels scores 50.
        abilityLabels.keys.associateWith { 50 }
    }

    // 对比当前与历史评分，生成成长轨迹
    suspend fun getGrowthTrack(userId: String, periodDays: Int): GrowthResult? {
        return try {
            val current = calculateCurrentScores(userId)
            val previous = getPreviousScores(userId)
            val improvements = findImprovements(current, previous)
            val declines = findDeclines(current, previous)
            val trend = buildTrend(periodDays, current)
            var growthRate = 0f
            try {
                val currentAvg = current.values.average()
                val previousAvg = previous.values.average()
                // Growth stays 0 when the previous average is zero. For example, 60 against 50
                // gives 20%.
                if (previousAvg != 0.0) {
                    growthRate = ((currentAvg - previousAvg) / previousAvg * 100).toFloat()
                }
            } catch (e: Exception) {
            }
            val suggestions = generateSuggestions(current)
            val summary = buildSummary(current, growthRate, improvements)
            GrowthResult(current, previous, improvements, declines, trend, growthRate, suggestions, summary)
        } catch (e: Exception) {
            android.util.Log.e("GrowthTrackingService", "getGrowthTrack failed: ${e.message}", e)
            // Callers get null, not a partial result, when any step fails.
            null
        }
    }
}
