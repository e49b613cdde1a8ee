package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.data.SyncReviewPlan
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 帮同学复习——简化版 FSRS 评分算法
 *
 * 评分级别:
 *   Again (1) = 忘了 → stability *= 0.5*(1-retention), interval = 0.01天
 *   Hard  (2) = 困难 → stability *= 1+(1-(difficulty-1)/9)*1.2*(1-retention), interval = stability*0.5
 *   Good  (3) = 记住 → stability *= 1+(11-difficulty)/10*(elapsedDays/stability), interval = stability
 *   Easy  (4) = 简单 → stability *= 1+(11-difficulty)/10*(elapsedDays/stability)*1.3, interval = stability*1.3
 *
 * 参数说明:
 *   stability: 知识点的稳定性（间隔天数的基线）
 *   difficulty: 知识点难度（1~10），影响稳定性增长速度
 *   retention: 保留率 = exp(-elapsedDays/stability)，衡量"还记得多少"
 */
class SyncDetailViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * 提交复习评分并更新 FSRS 参数
     *
     * 流程: 更新参数 → 记录History → 更新Plan → 推进队列
     */
    fun submitReviewGrade(plan: SyncReviewPlan, grade: Int) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // Elapsed time is counted in whole days, truncated by integer division, so 36 hours
            // gives 1 and a review within 24 hours gives 0.
            val elapsedDays = if (plan.lastReviewAt > 0) {
                ((now - plan.lastReviewAt) / (1000L * 60 * 60 * 24)).toFloat()
            } else {
                // If the plan was never reviewed, its stored interval is used as the elapsed time.
                plan.intervalDays
            }

            var stability = plan.stability
            var difficulty = plan.difficulty
            // 难度按评分调整（评分越高难度越低），再向 5.0 回归
            difficulty = (grade - 3f) * -0.59f + difficulty + 0.2f
            // Worked example at difficulty 5: grade 4 gives 4.61 and then 4.688, while grade 1
            // gives 6.38 and then 6.104.
            difficulty = (difficulty + (5.0f - difficulty) * 0.2f).coerceIn(1f, 10f)
            // 保留率: 遗忘曲线的简化实现，elapsedDays 越大保留率越低
            var retention = if (stability > 0) kotlin.math.exp(-elapsedDays / stability).coerceIn(0f, 1f) else 0f

            if (stability <= 0) {
                // On the first review the grade, clamped to 1..4, picks the starting stability.
                // The branches below do not run.
                stability = SyncDetailViewModel.initial_stabilities[grade.coerceIn(1, 4) - 1]
            } else {
                val elapsedRatio = elapsedDays / stability
                // A grade outside 1..4 matches no branch, so stability changes only through the
                // clamp below.
                when (grade) {
                    1 -> {
                        // Again: 忘了 → 大幅降低稳定性
                        stability *= 0.5f * (1f - retention)
                    }
                    2 -> {
                        // Hard: 困难 → 小幅增长
                        // 1.2 factor + (1-retention) 使得保留率低时增长更多(遗忘风险更大)
                        // difficulty 使得高难度知识点增长更少
                        stability *= (1f - (difficulty - 1f) / 9f) * ((1f - retention) * 1.2f) + 1f
                    }
                    3 -> {
                        // Good: 记住 → 正常增长
                        // 核心公式: 间隔越长/难度越低 → 稳定性增长越多
                        stability *= 1f + (11f - difficulty) / 10f * elapsedRatio
                    }
                    4 -> {
                        // Easy: 简单 → 加速增长 1.3x
                        stability *= 1f + ((11f - difficulty) / 10f * elapsedRatio) * 1.3f
                    }
                }
            }
            // 稳定性限制在 0.1~365 天
            stability = stability.coerceIn(0.1f, 365f)

            // 间隔天数 = 稳定性转换 + 各评分的系数修正
            val interval = when (grade) {
                // 0.01 day is 864,000 ms, about 14 minutes.
                1 -> 0.01f // Again: 0.01天后重现
                2 -> (stability * 0.5f).coerceAtLeast(0.01f) // Hard: 半间隔
                3 -> stability // Good: 完整间隔
                4 -> stability * 1.3f // Easy: 1.3倍间隔
                else -> stability
            }.coerceIn(0.01f, 365f)

            val newStability = stability
            val newDifficulty = difficulty
            // Grade 3 reaches this only when stability is at least 21. Grade 4 reaches it from
            // about 16.2, since the interval is 1.3 × stability.
            val isMastered = grade >= 3 && interval >= 21f // 评分≥3且间隔≥21天 → 掌握

            // 更新 WrongAnswer 的 reviewHistory JSON
            val wa = database.syncWrongAnswerDao().getById(plan.wrongAnswerId)
            if (wa != null) {
                val newHistory = try {
                    val gson = Gson()
                    // A null or empty history gives null, which falls back to an empty list.
                    val historyList = gson.fromJson<MutableList<Map<String, Any>>>(
                        wa.reviewHistory,
                        TypeToken.getParameterized(List::class.java, Map::class.java).type
                    ) ?: mutableListOf()
                    historyList.add(mapOf("time" to now, "grade" to grade, "gradeText" to when (grade) { 1 -> "忘了"; 2 -> "困难"; 3 -> "记住"; 4 -> "简单"; else -> "未知" }))
                    gson.toJson(historyList)
                } catch (_: Exception) {
                    "[{\"time\":$now,\"grade\":$grade}]"
                }
                database.syncWrongAnswerDao().update(
                    wa.copy(
                        status = if (isMastered) "mastered" else "reviewing",
                        reviewCount = wa.reviewCount + 1,
                        nextReviewAt = now + (86400000L * interval).toLong(),
                        reviewHistory = newHistory,
                        lastReviewAt = now
                    )
                )
            }

            // 刚复习完，经过天数为 0
            retention = if (newStability > 0) kotlin.math.exp(-0f / newStability).coerceIn(0f, 1f) else 0f

            // 关闭当前计划，生成下一周期计划
            database.syncReviewPlanDao().update(
                plan.copy(
                    completed = true,
                    completedAt = now,
                    lastReviewAt = now,
                    stability = newStability,
                    difficulty = newDifficulty,
                    retention = retention,
                    intervalDays = interval,
                    lastGrade = grade
                )
            )

            // A mastered item gets no follow-up plan, so its review chain ends here.
            if (!isMastered) {
                // The new plan starts with retention 1.0 because it was just reviewed, and it is
                // due one interval from now.
                database.syncReviewPlanDao().insert(
                    SyncReviewPlan(
                        id = UUID.randomUUID().toString(),
                        userId = currentUserId(),
                        wrongAnswerId = plan.wrongAnswerId,
                        knowledgePointId = plan.knowledgePointId,
                        scheduledAt = now + (86400000L * interval).toLong(),
                        type = "retry",
                        completed = false,
                        stability = newStability,
                        difficulty = newDifficulty,
                        retention = 1.0f,
                        lastReviewAt = now,
                        intervalDays = interval,
                        lastGrade = grade,
                        subjectCode = plan.subjectCode,
                        createdAt = now
                    )
                )
            }

            val current = reviewStats.value
            reviewStats.value = current.copy(
                completed = current.completed + 1,
                againCount = current.againCount + if (grade == 1) 1 else 0,
                hardCount = current.hardCount + if (grade == 2) 1 else 0,
                goodCount = current.goodCount + if (grade == 3) 1 else 0,
                easyCount = current.easyCount + if (grade == 4) 1 else 0,
                masteredCount = current.masteredCount + if (isMastered) 1 else 0
            )

            // FSRS 评分 → 掌握度变化映射
            // 记住/简单(grade>=3) → +15 掌握度, 困难(grade==2) → +5, 其他 → -5 掌握度
            val masteryDelta = when (grade) {
                1 -> -5   // 忘了 → 掌握度小幅下降
                2 -> 5    // 困难 → 小幅上升
                3 -> 15   // 记住 → 标准上升
                4 -> 15   // 简单 → 标准上升
                else -> -5
            }
            // Mastery changes by -5, +5 or +15 per grade, independently of the FSRS values above.
            updateMastery(masteryDelta, plan.knowledgePointId, true)

            val nextIndex = currentIndex.value + 1
            // At the end of the queue, currentIndex stays on the last item and only finished is
            // set.
            if (nextIndex >= queue.value.size) {
                finished.value = true
            } else {
                currentIndex.value = nextIndex
            }
        }
    }
}
