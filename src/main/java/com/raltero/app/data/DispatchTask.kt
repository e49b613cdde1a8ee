package com.raltero.app.data

/**
 * 布置任务 — 给一人或多人布置的练习任务。
 */
data class DispatchTask(
    val id: String = "",
    val orgId: String = "",
    val title: String = "",              // 任务标题，如"首次拜访 — 目标客户张三"
    val description: String = "",        // 任务说明 / 特殊要求
    val aiRole: String = "",             // 模拟客户角色描述
    val visitPurpose: String = "",       // 拜访目的 / 此行目的
    val targetGoal: String = "",         // 目标结果
    val sceneId: String = "",
    val sceneName: String = "",
    /** 任务模式，默认 "ai_customer" */
    val mode: String = "ai_customer",
    /** 方法论标识，默认为空 */
    val methodology: String = "",
    val creatorId: String = "",          // 布置人 uid
    val creatorName: String = "",        // 布置人显示名
    val assigneeIds: List<String> = emptyList(),  // 被布置人 uid 列表（1人或多人）
    val assigneeNames: List<String> = emptyList(), // 被布置人姓名列表（与 assigneeIds 按下标对应）
    val deadline: Long = 0L,             // 截止日期
    val status: String = "pending",      // 任务状态，默认 pending
    val acceptances: List<TaskAcceptance> = emptyList(),  // 每位接受人一条接受记录
    val acceptedBy: String = "",         // 接受人 uid（单人）
    val acceptedByName: String = "",     // 接受人显示名（单人）
    val acceptedAt: Long = 0L,           // 接受时间
    val practiceSessionId: String = "",  // 关联的 PracticeSession id
    val completedAt: Long = 0L,          // 完成时间
    val reviewScore: Int = 0,            // AI 评分
    val reviewSummary: String = "",      // AI 分析摘要
    val adminReview: String = "",        // 管理者点评（文本）
    val adminReviewAt: Long = 0L,        // 点评时间
    val adminReviewBy: String = "",      // 点评人
    val createdAt: Long = 0L,
    val createdAtStr: String = "",
    val updatedAt: Long = 0L,
) {
    /** 已接受人数 */
    val acceptanceCount: Int get() = acceptances.size

    /** 已接受人员名字列表 */
    val acceptedNames: List<String> get() = acceptances.map { it.userName }

    /** 是否有接受记录 */
    val hasAcceptances: Boolean get() = acceptances.isNotEmpty()

    /** 获取待接受的（assignees 中尚未 accept 的 uid 列表） */
    val pendingIds: List<String> get() {
        // A set makes membership checks constant-time. Repeated records for one userId count once
        // here, though acceptanceCount counts each record.
        val accepted = acceptances.map { it.userId }.toSet()
        // Keeps assigneeIds order and any duplicates. Acceptances from uids not in assigneeIds
        // have no effect.
        return assigneeIds.filter { it !in accepted }
    }

    /** 获取待接受的人员名字 */
    val pendingNames: List<String> get() {
        val accepted = acceptances.map { it.userId }.toSet()
        // Names are matched by position, so assigneeNames must stay aligned with assigneeIds. An
        // uid past the end of assigneeNames is skipped, so this can be shorter than pendingIds:
        // ids [a,b,c] with names [A,B] and nothing accepted gives [A,B].
        return assigneeIds.mapIndexedNotNull { i, uid ->
            if (uid !in accepted && i < assigneeNames.size) assigneeNames[i] else null
        }
    }

    /** 判断指定用户是否已接受此任务 */
    fun hasAccepted(userId: String): Boolean = acceptances.any { it.userId == userId }
}
