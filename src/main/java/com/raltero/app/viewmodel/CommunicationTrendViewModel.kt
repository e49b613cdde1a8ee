/*
 * Reads the current user's stored sessions for a chosen number of days, folds them into one entry
 * per calendar day and publishes totals and daily rows through one StateFlow. loadTrend must run
 * first, because generateAiInsight returns early while the daily list is empty. Otherwise
 * generateAiInsight turns the current state into a prompt for InnovationAiHelper.chat and writes
 * the reply back into the same state. Both paths update the state with copy, so each keeps the
 * fields the other set.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AppDatabase
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.innovation.InnovationAiHelper
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 沟通趋势分析 ViewModel
 * 按天聚合沟通会话，生成趋势图数据
 */
/** 沟通轨迹 ViewModel — 负责生成趋势数据与洞察文案，绝不直接操作 UI。 */
class CommunicationTrendViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "CommunicationTrendVM"
    }

    private val database = (application as RalteRoApp).database

    /**
     * Throws ClassCastException unless the Application is RalteRoApp.
     */
    private val db: AppDatabase = (application as RalteRoApp).database

    private val _state = MutableStateFlow(TrendUiState(false, emptyList(), 0, 0L, 0, 0.0, 0, "", false, null, 30))
    val state: StateFlow<TrendUiState> = _state.asStateFlow()

    private val tag = "CommTrendVM"

    // ── 1. 加载趋势数据 ──

    /**
     * 加载指定天数的沟通趋势
     */
    fun loadTrend(days: Int) {
        viewModelScope.launch {
            try {
                val calendar = Calendar.getInstance()
                // The window starts at local midnight, days back from today. With days = 7 on a
                // Wednesday afternoon, it starts at the previous Wednesday 00:00, so seven whole
                // days plus part of today are queried.
                calendar.add(Calendar.DAY_OF_YEAR, -days)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                val startTime = calendar.timeInMillis

                val sessionDao = database.sessionDao()
                // The user id comes from the backend config when one exists, and from CloudService
                // otherwise. An empty id is replaced by a fixed local id before the query.
                val userId = BackendFactory.backend
                    ?.config?.userId ?: CloudService.userId
                val effectiveUserId = userId.ifEmpty { "local_user" }
                val sessions = sessionDao.getSessionsByDateRange(
                    effectiveUserId,
                    startTime,
                    System.currentTimeMillis()
                )

                // 按天分组
                val dailyMap = mutableMapOf<Long, DailyTrend>() // key = 天的开始时间戳
                // Each session is bucketed by the local midnight of its createdAt, so sessions on
                // the same calendar day share one key whatever their time of day.
                for (session in sessions) {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = session.createdAt
                    cal.set(Calendar.HOUR_OF_DAY, 0)
                    cal.set(Calendar.MINUTE, 0)
                    cal.set(Calendar.SECOND, 0)
                    cal.set(Calendar.MILLISECOND, 0)
                    val dayKey = cal.timeInMillis

                    val existing = dailyMap[dayKey]
                    // 异步获取消息数
                    val msgCount = database.messageDao().countMessagesForSession(session.id)

                    if (existing == null) {
                        // Calendar.MONTH is zero-based, hence the + 1. A session on 5 March gives
                        // the label 03-05.
                        val label = "%02d-%02d".format(
                            cal.get(Calendar.MONTH) + 1,
                            cal.get(Calendar.DAY_OF_MONTH)
                        )
                        dailyMap[dayKey] = DailyTrend(
                            dateLabel = label,
                            timestamp = dayKey,
                            sessionCount = 1,
                            totalDuration = session.durationSeconds.toLong(),
                            messageCount = msgCount
                        )
                    } else {
                        // Sessions of 120 s and 300 s on one day yield sessionCount 2 and
                        // totalDuration 420.
                        dailyMap[dayKey] = existing.copy(
                            sessionCount = existing.sessionCount + 1,
                            totalDuration = existing.totalDuration + session.durationSeconds.toLong(),
                            messageCount = existing.messageCount + msgCount
                        )
                    }
                }

                // Sorting by the midnight key orders the rows oldest to newest. Days without
                // sessions get no row at all.
                val dailyTrends = dailyMap.values.sortedBy { it.timestamp }

                // 汇总
                val totalSessions = sessions.size
                val totalDuration = sessions.sumOf { it.durationSeconds.toLong() }
                val totalMessages = dailyTrends.sumOf { it.messageCount }
                // Null, blank and whitespace-only tags are dropped, and a tag repeated across
                // sessions counts once.
                val partnerTags = sessions.mapNotNull { it.partnerTag?.takeIf { tag -> tag.isNotBlank() } }.distinct().size
                // The average divides by the number of days that had sessions, not by the
                // requested range. For example, 6 sessions over 3 active days in a 30-day range
                // gives 2.0.
                val avgPerDay = if (dailyTrends.isNotEmpty()) totalSessions.toDouble() / dailyTrends.size else 0.0

                // Fields not listed here, such as aiInsight, keep their previous values.
                val newState = _state.value.copy(
                    isLoading = false,
                    error = null,
                    rangeDays = days,
                    dailyTrends = dailyTrends,
                    totalSessions = totalSessions,
                    totalDuration = totalDuration,
                    totalMessages = totalMessages,
                    avgSessionsPerDay = avgPerDay,
                    partnerCount = partnerTags
                )
                _state.value = newState
            } catch (e: Exception) {
                Log.e(TAG, "loadTrend error: ${e.message}")
                // On failure, the earlier trend data stay in place and only the loading flag and
                // error text change.
                _state.value = _state.value.copy(isLoading = false, error = "加载趋势数据失败: ${e.message}")
            }
        }
    }

    // ── 2. 按需生成 AI 洞察 ──

    fun generateAiInsight() {
        val s = _state.value
        if (s.dailyTrends.isEmpty()) return
        // The loading flag is set before launching. The prompt is built from the snapshot s, even
        // if the state changes meanwhile.
        _state.value = s.copy(isInsightLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            generateAiInsight(s)
        }
    }

    /**
     * 生成 AI 沟通趋势点评
     */
    fun generateAiInsight(state: TrendUiState) {
        viewModelScope.launch {
            try {
                // Durations go from seconds to whole minutes by integer division, so 150 s shows
                // as 2.
                val trendText = state.dailyTrends.joinToString("\n") { trend ->
                    "${trend.dateLabel}: 会话${trend.sessionCount}次, 时长${trend.totalDuration / 60}分钟, 消息${trend.messageCount}条"
                }
                val days = state.rangeDays
                val sessions = state.totalSessions
                val duration = state.totalDuration / 60
                val messages = state.totalMessages
                val partners = state.partnerCount
                // The average is rounded to one decimal for the prompt, so 1.666 becomes 1.7.
                val avgPerDay = "%.1f".format(state.avgSessionsPerDay)

                val prompt = "以下是用户最近${days}天的沟通数据趋势：\n\n$trendText\n\n总计：${sessions}次沟通，${duration}分钟，${messages}条消息，${partners}个不同沟通对象。\n日均沟通${avgPerDay}次。\n\n请从以下角度分析：\n1. 沟通活跃度趋势（是否在增长/下降/稳定）\n2. 沟通频率是否合理，有无改善建议\n3. 沟通对象覆盖面评价\n\n请用简洁的语言给出分析，不超过200字。"

                val aiText = InnovationAiHelper.chat(
                    prompt = prompt,
                    systemPrompt = "你是沟通数据分析专家。",
                    temperature = 0.4,
                    maxTokens = 500
                )
                _state.value = _state.value.copy(aiInsight = aiText, isInsightLoading = false)
            } catch (e: Exception) {
                Log.e(TAG, "generateAiInsight error: ${e.message}")
                // A failed request only clears the loading flag, and any earlier insight text is
                // kept.
                _state.value = _state.value.copy(isInsightLoading = false)
            }
        }
    }
}
