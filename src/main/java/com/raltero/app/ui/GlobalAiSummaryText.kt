/*
 * Builds a one-line user summary from the name and counts, then adds titles of recent sessions if
 * any exist.
 */
package com.raltero.app.ui

class GlobalAiSummaryText(
    private val userName: String,
    private val sessionCount: Int,
    private val todoCount: Int,
    private val knowledgeCount: Int,
    private val recentSessions: List<SessionSummary>,
) : () -> String {
    override fun invoke(): String = buildString {
        append("当前用户：$userName")
        append("；首页统计：会话 ${sessionCount} 个、待办 ${todoCount} 项、知识 ${knowledgeCount} 条")
        if (recentSessions.isNotEmpty()) {
            // take(3) caps the list, so with five sessions only the first three titles appear.
            append("；最近会话：${recentSessions.take(3).joinToString(separator = "、", transform = SessionTitleSelector)}")
        }
    }
}
