/*
 * Builds a growth report for one user by reading their skill score records on the IO dispatcher,
 * keeping those within the last recentDays days, and comparing the average of the five newest with
 * the average of the next five. AbilityScoreFeedbackService supplies the per-dimension averages
 * and score labels, which become snapshots with a suggestion and a trend phrase. The strongest and
 * weakest snapshots then drive the Markdown growth path and the recommendation list, and the
 * finished report can be passed to sedimentGrowthReport.
 */
package com.raltero.app.engine.innovation

import android.util.Log

import com.raltero.app.RalteRoApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "AbilityScoreFeedback"

/**
 * 生成能力成长报告
 *
 * 对比最近5条记录和其后5条记录的各维度均分。
 */
suspend fun generateGrowthReport(
    recentDays: Int = 7,
    userId: String? = null
): AbilityGrowthReport? {

    // A null or blank userId falls back to the backend API client's user, then to the cloud
    // service's user.
    val actualUserId = if (userId.isNullOrBlank()) {
        com.raltero.app.engine.backend.BackendFactory.backend?.apiClient?.userId
            ?: com.raltero.app.cloud.CloudService.userId
    } else userId

    return withContext(Dispatchers.IO) {
        val db = RalteRoApp.instance.database
        // The 24L makes this Long arithmetic, so a large recentDays cannot overflow Int; the
        // default of 7 gives 604,800,000 ms.
        val cutoff = System.currentTimeMillis() - (recentDays * 24L * 60 * 60 * 1000)

        // 取全部记录
        val allRecords = try {
            // Only this DAO call is guarded: a failing query is logged and treated as having no
            // records, and exceptions later in the block still reach the caller.
            db.skillScoreRecordDao().getRecordsListForUser(actualUserId)
        } catch (e: Exception) {
            Log.w(TAG, "getRecordsListForUser failed: ${e.message}")
            emptyList()
        }

        // Null when the user has no records at all, or when every record is older than the cutoff.
        if (allRecords.isEmpty()) {
            Log.i(TAG, "generateGrowthReport: no records found")
            return@withContext null
        }

        // 按时间倒序，只保留最近recentDays天的记录
        val recent = allRecords.sortedByDescending { it.createdAt }.filter { it.createdAt >= cutoff }
        if (recent.isEmpty()) {
            Log.i(TAG, "generateGrowthReport: no recent records found")
            return@withContext null
        }

        // 取最近5条平均 vs 其后5条平均
        val recentAvg = recent.take(5)
        // These are records six to ten of the window: with 8 recent records it holds 3, and with
        // five or fewer it is empty.
        val olderAvg = recent.drop(5).take(5)

        val recentScores = AbilityScoreFeedbackService.averageSkillScores(recentAvg)
        val olderScores = AbilityScoreFeedbackService.averageSkillScores(olderAvg)

        // 构建各维度快照
        val snapshots = AbilityScoreFeedbackService.stages.map { stage ->
            val current = recentScores[stage.key] ?: 0.0
            // A dimension missing from either average counts as 0.0, so the trend then equals the
            // current score; for example, a current 6.5 with no older value gives a trend of 6.5.
            val older = olderScores[stage.key] ?: 0.0
            val trend = current - older

            AbilitySnapshot(
                stage.key,
                stage.displayName,
                current,
                older,
                trend,
                AbilityScoreFeedbackService.scoreLabel(current),
                buildString {
                    // The advice splits at 7.0 for each known key, so 6.9 gets the study advice
                    // and 7.0 the advanced one; any other key gets a generic line.
                    append(
                        when (stage.key) {
                            "opening" -> if (current < 7.0) "建议练习开场破冰技巧，准备3-5个不同场景的开场白" else "开场能力较强，可尝试更个性化的破冰方式"
                            "discovery" -> if (current < 7.0) "建议学习SPIN提问法，多问开放性问题挖掘深层需求" else "需求挖掘能力强，可尝试更精准的需求确认"
                            "recommendation" -> if (current < 7.0) "建议学习FABE法则，将产品特性转化为客户利益" else "方案推荐能力强，可尝试更针对性的方案定制"
                            "objection" -> if (current < 7.0) "建议学习异议处理四步法：倾听-认同-澄清-解决" else "异议处理能力强，可尝试更主动的异议预防"
                            "closing" -> if (current < 7.0) "建议学习多种促成技巧：假设成交、二选一、限时优惠等" else "促成能力强，可尝试更自然的促成方式"
                            else -> "持续练习，稳步提升"
                        }
                    )
                    append("（")
                    append(
                        when {
                            trend > 0.5 -> "进步明显，继续保持"
                            trend > 0 -> "稳步提升中"
                            trend > -0.5 -> "略有波动，需关注"
                            else -> "有所退步，需重点练习"
                        }
                    )
                    append("）")
                }
            )
        }

        // 整体评分
        val overallCurrent = recentScores.values.average()
        val overallOlder = olderScores.values.average()
        // Both overall averages use the maps' own values, not the snapshots, so the 0.0 defaults
        // for missing dimensions do not enter them.
        val overallTrend = overallCurrent - overallOlder

        // 最强/最弱维度
        val strongest = snapshots.maxByOrNull { it.currentScore }
        // Both are null only when stages is empty, and ties go to the first dimension in stages
        // order.
        val weakest = snapshots.minByOrNull { it.currentScore }

        // 成长路径建议
        val growthPath = buildString {
            // The embedded "\n" together with appendLine leaves a blank line after each heading,
            // so the Markdown blocks stay separate.
            appendLine("## 个性化成长路径\n")

            if (weakest != null) {
                appendLine("### 第一阶段（1-2周）：重点突破「${weakest.displayName}」\n")
                appendLine("- 每天进行15分钟针对性模拟练习")
                appendLine("- 学习相关方法论和话术技巧")
                appendLine("- 每次练习后复盘总结\n")
            }

            // Dimensions are matched by key here, so if only the weakest scores below 7.0, the
            // second stage is left out.
            val improvable = snapshots.filter { it.currentScore < 7.0 && it.dimension != weakest?.dimension }
            if (improvable.isNotEmpty()) {
                appendLine("### 第二阶段（3-4周）：提升「${improvable.joinToString("、", transform = GrowthPathLabel)}」\n")
                appendLine("- 每周进行2-3次综合模拟练习")
                appendLine("- 关注这些维度的表现和改进")
                appendLine("- 积累相关话术和案例\n")
            }

            appendLine("### 第三阶段（持续）：全面巩固与精进\n")
            appendLine("- 保持每周2次模拟练习频率")
            appendLine("- 定期查看能力成长报告")
            appendLine("- 将优秀表现沉淀为最佳实践")
            appendLine("- 帮助团队成员共同成长")
        }

        // 推荐内容（基于薄弱与优势维度）
        val recommendations = buildList {
            if (weakest != null) {
                add("针对短板「${weakest.displayName}」，建议每天进行15分钟针对性模拟练习")
                add("推荐学习「${weakest.displayName}」相关方法论和话术技巧")
            }
            // Strength items need 8.0 or more, so 7.9 yields none.
            if (strongest != null && strongest.currentScore >= 8.0) {
                add("你的「${strongest.displayName}」能力优秀，可尝试将经验分享给团队成员")
                add("建议将「${strongest.displayName}」的优秀表现沉淀为最佳实践")
            }
            // When there is a weakest dimension and a strongest one at 8.0 or more, the list
            // reaches seven items and take(6) drops the last reminder; otherwise it holds five.
            add("建议每周完成2-3次模拟拜访，持续提升综合沟通能力")
            add("实时会话结束后，查看自动生成的会议纪要，及时跟进待办事项")
            add("定期查看能力成长报告，关注各维度变化趋势")
        }.take(6)

        // The snapshots go in as a new ArrayList holding the same elements.
        AbilityGrowthReport(
            overallCurrent,
            overallTrend,
            strongest,
            weakest,
            ArrayList(snapshots),
            growthPath,
            recommendations
        )
    }
}
