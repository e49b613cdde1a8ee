/*
 * Loads saved reports from the database and turns them into short, dated text summaries.
 * loadHistory forwards to loadHistorySummaries with no excluded session. loadHistorySummaries
 * reads every report, looks up each report's session, filters by session type and scene keyword,
 * and keeps the newest entries. Each entry's text comes from buildSummary. formatItems renders a
 * list of entries as a numbered block under a header.
 */
package com.raltero.app.util

import com.raltero.app.data.AppDatabase
import com.raltero.app.data.Report

/**
 * 从数据库加载历史报告摘要。
 */
object HistoricalReportLoader {

    /**
     * 按场景关键词 + 会话类型加载最近 [limit] 条报告摘要。
     *
     * @param db         数据库实例
     * @param keyword    模糊匹配场景名；空串表示不过滤
     * @param sessionType 过滤会话类型
     * @param limit      最大条数
     */
    suspend fun loadHistory(
        db: AppDatabase,
        keyword: String,
        sessionType: String,
        limit: Int = 3
    ): List<HistoryItem> = loadHistorySummaries(db, keyword, sessionType, "", limit)

    /**
     * 按会话类型加载最近 [limit] 条报告摘要，可排除当前会话。
     * [sessionType] 为 null 时不按会话类型过滤；单条报告处理出错时跳过该条。
     */
    suspend fun loadHistorySummaries(
        db: AppDatabase,
        keyword: String,
        sessionType: String?,
        excludeSessionId: String = "",
        limit: Int = 5
    ): List<HistoryItem> {
        // Any failure while loading reports yields an empty list instead of an exception.
        return try {
            val reports = db.reportDao().getAllReports()
            val kw = keyword.trim()

            reports
                .filter { it.sessionId != excludeSessionId && it.sessionId.isNotBlank() }
                .mapNotNull { report ->
                    try {
                        // Reports whose session cannot be found are dropped; each report costs one
                        // session lookup.
                        val session = db.sessionDao().getSession(report.sessionId) ?: return@mapNotNull null
                        if (sessionType != null && session.sessionType != sessionType) return@mapNotNull null

                        // The session's scene name wins, and the report's own name is used only
                        // when the session's is blank.
                        val sceneName = session.sceneName.ifBlank { report.sceneName }
                        // The test is a case-sensitive substring match on the trimmed keyword, so
                        // "面试" matches "模拟面试".
                        if (kw.isNotEmpty() && !sceneName.contains(kw)) return@mapNotNull null

                        // The time falls back to createdAt when updatedAt is zero or negative, and
                        // the newest-first sort uses that value.
                        HistoryItem(
                            report.sessionId,
                            sceneName,
                            report.reportType,
                            buildSummary(report),
                            if (report.updatedAt > 0) report.updatedAt else report.createdAt
                        )
                    } catch (_: Exception) {
                        // A failing report is skipped without discarding the others.
                        null
                    }
                }
                .sortedByDescending { it.time }
                .take(limit)
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * 将 List<HistoryItem> 格式化为注入 AI systemPrompt 的字符串片段。
     *
     * @param header  块标题
     * @param items   历史条目
     */
    fun formatItems(header: String, items: List<HistoryItem>): String {
        // An empty list returns an empty string, so no header is emitted.
        if (items.isEmpty()) return ""
        return buildString {
            appendLine(header)
            items.forEachIndexed { i, item ->
                appendLine("【历史${i + 1}】${item.sceneName}（${DateUtils.formatDate(item.time)}）")
                appendLine(item.summary)
            }
        }
    }

    fun buildSummary(report: Report): String {
        // Each field tries several keys in order; with no "overallScore" key but "score" = "85",
        // the line reads "评分：85".
        val overallScore   = report.content["overallScore"]
            ?: report.content["score"]  ?: report.content["综合评分"] ?: ""
        val overallComment = report.content["overallComment"]
            ?: report.content["overallEval"] ?: report.content["总体评价"] ?: ""
        val summary        = report.content["summary"]
            ?: report.content["沟通要点"] ?: report.content["要点总结"] ?: ""
        val advice         = report.content["advice"]
            ?: report.content["建议"] ?: report.content["improvementSuggestions"] ?: ""
        // Blank fields are omitted, and the placeholder is returned only when all four are blank.
        return buildList {
            if (overallScore.isNotBlank())   add("评分：$overallScore")
            // Text fields are cut to 120 characters, but the score is never truncated.
            if (overallComment.isNotBlank()) add("总体评价：${overallComment.take(120)}")
            if (summary.isNotBlank())        add("要点：${summary.take(120)}")
            if (advice.isNotBlank())         add("建议：${advice.take(120)}")
        }.joinToString("\n").ifBlank { "（历史报告内容）" }
    }

}
