/*
 * Computes six ability scores for a user from database counts and builds a growth report from
 * them. getGrowthTrack runs the suspend scorer for the current scores. It builds a "previous" set
 * by randomly scaling the blocking scorer's output, which uses simpler formulas. It then compares
 * the two sets, projects a trend and writes suggestion and summary text. Most steps catch their
 * own exceptions and fall back to fixed scores, empty lists or stock sentences, so a failing query
 * degrades the report instead of aborting it.
 */
package com.raltero.app.engine.innovation

import com.google.gson.Gson
import com.raltero.app.RalteRoApp
import com.raltero.app.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object GrowthTrackingService {
    private val gson = Gson()

    /**
     * Its keys are the six ability ids used by every scorer and fallback, and its labels are what
     * buildSuggestions matches on and what the summary and change texts display.
     */
    private val abilityLabels = mapOf(
        "communication" to "沟通表达",
        "insight" to "需求洞察",
        "objection" to "异议处理",
        "knowledge" to "知识积累",
        "practice" to "模拟演练",
        "review" to "复盘总结"
    )

    /**
     * Blocks the calling thread through runBlocking. Only communication, knowledge and practice
     * come from counts; the other three are fixed at 50. For example, 12 sessions give 60, and 60
     * knowledge items give 120, clamped to 100.
     */
    fun calculateCurrentScoresBlocking(userId: String): LinkedHashMap<String, Int> {
        return try {
            val db = RalteRoApp.instance.database
            val scores = linkedMapOf<String, Int>()

            // A failed count becomes 0, so the dependent scores drop to 0 rather than to the
            // fallback 50.
            val sessionCount = try { runBlocking { countSessions(db, userId) } } catch (_: Exception) { 0 }
            scores["communication"] = (sessionCount * 5).coerceIn(0, 100)

            val totalKnowledge = try { runBlocking { countKnowledge(db, userId) } } catch (_: Exception) { 0 }
            scores["knowledge"] = (totalKnowledge * 2).coerceIn(0, 100)

            scores["practice"] = (sessionCount * 5).coerceIn(0, 100)
            scores["insight"] = 50
            scores["objection"] = 50
            scores["review"] = 50
            scores
        } catch (_: Exception) {
            // Reached only if something outside the per-count catches throws, such as the database
            // lookup.
            linkedMapOf<String, Int>().apply {
                abilityLabels.keys.forEach { put(it, 50) }
            }
        }
    }

    // 在当前得分上乘以 0.85～0.95 的随机系数
    fun calculateJitteredScores(userId: String): LinkedHashMap<String, Int> {
        return try {
            val base = calculateCurrentScoresBlocking(userId)
            linkedMapOf<String, Int>().apply {
                base.forEach { (ability, score) ->
                    val jitter = 0.85 + Math.random() * 0.1
                    // toInt truncates, so a score of 60 with jitter 0.9 becomes 54, and a 0 score
                    // stays 0.
                    put(ability, (score * jitter).toInt().coerceIn(0, 100))
                }
            }
        } catch (_: Exception) {
            // Uses a fixed 45 per ability when the jittered calculation fails.
            linkedMapOf<String, Int>().apply {
                abilityLabels.keys.forEach { put(it, 45) }
            }
        }
    }

    // 越早的周期按每期 3% 递减推算得分
    fun projectScores(months: Int, scores: Map<String, Int>): List<GrowthPoint> {
        return try {
            val points = mutableListOf<GrowthPoint>()
            val avgScore = scores.values.average().toFloat()
            // Emits points oldest first. With months = 3, the factors are 0.91, 0.94 and 0.97, so
            // even the newest point is 3% below the current scores. A months value of 0 or less
            // yields an empty list. From i = 34 on, the factor is negative and the value clamps to
            // 0.
            for (i in months downTo 1) {
                val factor = 1 - (i * 0.03f)
                val projected = (avgScore * factor).coerceIn(0f, 100f)
                val breakdown = linkedMapOf<String, Float>().apply {
                    scores.forEach { (k, v) -> put(k, (v * factor).toInt().coerceIn(0, 100).toFloat()) }
                }
                val label = "第${months - i + 1}周期"
                points.add(GrowthPoint(label, projected, breakdown))
            }
            points
        } catch (_: Exception) {
            emptyList()
        }
    }

    fun buildSuggestions(scores: Map<String, Int>): List<String> {
        return try {
            val suggestions = mutableListOf<String>()
            // sortedBy is stable, so ties keep map order. Keys without a label pass through
            // unchanged and match no branch below.
            val weakest = scores.entries
                .sortedBy { it.value }
                .take(2)
                .map { abilityLabels[it.key] ?: it.key }

            weakest.forEach { ability ->
                when (ability) {
                    "沟通表达" -> suggestions.add("建议每周进行2-3次实时会话，练习沟通表达能力")
                    "需求洞察" -> suggestions.add("建议在会话中多提问，积累需求洞察相关知识到知识库")
                    "异议处理" -> suggestions.add("建议进行异议处理场景的模拟拜访，提升应对能力")
                    "知识积累" -> suggestions.add("建议每天积累1-2条知识到个人知识库")
                    "模拟演练" -> suggestions.add("建议每周进行2次模拟拜访，持续提升实战能力")
                    "复盘总结" -> suggestions.add("建议每次会话后查看会议纪要，及时跟进待办事项")
                }
            }
            // Always appended, so the result is never empty. take(4) cannot trim, because at most
            // three items exist.
            suggestions.add("建议关注能力成长轨迹，定期回顾进步和待提升项")
            suggestions.take(4)
        } catch (_: Exception) {
            listOf("坚持每天学习，持续提升各项能力")
        }
    }

    fun buildSummary(
        scores: Map<String, Int>,
        growth: Float,
        improvements: List<String>
    ): String {
        return try {
            val avgScore = scores.values.average().toInt()
            // Ties resolve to the first entry in iteration order. An unlabeled key yields an empty
            // string, which drops that clause.
            val topAbility = scores.maxByOrNull { it.value }?.let {
                abilityLabels[it.key]
            } ?: ""
            val weakAbility = scores.minByOrNull { it.value }?.let {
                abilityLabels[it.key]
            } ?: ""
            buildString {
                append("当前综合能力得分 ${avgScore} 分")
                // Shown only for positive growth. For example, 7.5 renders as "7.5%", formatted
                // with the default locale.
                if (growth > 0) append("，较上周期增长 ${"%.1f".format(growth)}%")
                if (topAbility.isNotBlank()) append("。${topAbility} 表现最好")
                if (weakAbility.isNotBlank()) append("，${weakAbility} 有待提升")
                if (improvements.isNotEmpty()) append("。本周期有 ${improvements.size} 项能力取得进步")
                append("。")
            }
        } catch (_: Exception) {
            "持续学习，稳步提升各项能力"
        }
    }

    fun findImprovements(scores: Map<String, Int>, previous: LinkedHashMap<String, Int>): List<String> {
        // A missing previous value counts as 0. The 3-point threshold means 60 against 54 reports
        // a gain of 6, while a 2-point gain is ignored. The result is sorted by text, not by size
        // of gain.
        return scores.entries.mapNotNull { (ability, current) ->
            val prev = previous[ability] ?: 0
            val diff = current - prev
            if (diff >= 3) "${abilityLabels[ability] ?: ability} 提升了 $diff 分" else null
        }.sorted()
    }

    fun findWeaknesses(scores: Map<String, Int>, previous: LinkedHashMap<String, Int>): ArrayList<String> {
        return scores.entries.mapNotNullTo(ArrayList()) { (ability, current) ->
            val prev = previous[ability] ?: 0
            val diff = current - prev
            when {
                // The low-score message wins over the decline message. For example, 35 against 50
                // reports the low score, while 55 against 58 reports a drop of 3.
                diff < 0 || current < 40 -> {
                    val label = abilityLabels[ability] ?: ability
                    if (current < 40) "$label 得分较低（${current}分），建议重点提升"
                    else "$label 有所下降（${-diff}分）"
                }
                else -> null
            }
        }
    }

    /**
     * Used only by the blocking scorer, together with countKnowledge.
     */
    private suspend fun countSessions(db: AppDatabase, userId: String): Int =
        db.sessionDao().countCompletedSessionsForUser(userId)

    private suspend fun countKnowledge(db: AppDatabase, userId: String): Int =
        db.personalKnowledgeDao().countItems(userId)

    // 根据现有数据计算各项能力评分（不调用 LLM）
    suspend fun calculateCurrentScores(userId: String): Map<String, Int> = try {
        withContext(Dispatchers.IO) {
            val db = RalteRoApp.instance.database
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
            result["review"] = (r * 0.5 + practiceSessions * 3).toInt().coerceIn(0, 100)

            android.util.Log.i("GrowthTrackingService", "calculateCurrentScores: $result")
            result
        }
    } catch (e: Exception) {
        android.util.Log.e("GrowthTrackingService", "calculateCurrentScores failed: ${e.message}", e)
        // Every ability gets 50, in abilityLabels order.
        abilityLabels.keys.associateWith { 50 }
    }

    // 对比当前与历史评分，生成成长轨迹
    suspend fun getGrowthTrack(userId: String, periodDays: Int): GrowthResult? {
        return try {
            val current = calculateCurrentScores(userId)
            // Runs on IO because the jittered path calls the blocking scorer. Its insight,
            // objection and review always derive from the fixed 50, so they land between 42 and
            // 47.
            val previous = withContext(Dispatchers.IO) { calculateJitteredScores(userId) }
            val improvements = findImprovements(current, previous)
            val declines = findWeaknesses(current, previous)
            // Integer division: 90 days give 3 points, and anything under 30 days gives an empty
            // trend.
            val trend = projectScores(periodDays / 30, current)
            var growthRate = 0f
            try {
                val currentAvg = current.values.average()
                val previousAvg = previous.values.average()
                if (previousAvg != 0.0) {
                    // For example, a current average of 50 against 45 gives about 11.1%. A zero
                    // previous average leaves the rate at 0.
                    growthRate = ((currentAvg - previousAvg) / previousAvg * 100).toFloat()
                }
            } catch (e: Exception) {
            }
            val suggestions = buildSuggestions(current)
            val summary = buildSummary(current, growthRate, improvements)
            GrowthResult(current, previous, improvements, declines, trend, growthRate, suggestions, summary)
        } catch (e: Exception) {
            android.util.Log.e("GrowthTrackingService", "getGrowthTrack failed: ${e.message}", e)
            // Returns null only when a step outside the inner catches throws.
            null
        }
    }
}
