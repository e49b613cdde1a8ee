/*
 * Scans the session's messages and stores at most one coaching hint per message id in a snapshot
 * map that the UI can observe. Professional messages are checked for absolute-promise wording, and
 * client messages for objection phrases and then buying signals. Every non-blank message gets an
 * entry, even an empty transparent one, so later calls only examine messages added since the last
 * pass.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import com.raltero.app.viewmodel.SessionUiState

internal fun generateCoachHints(
    coachEnabled: MutableState<Boolean>,
    uiState: State<SessionUiState>,
    coachHints: SnapshotStateMap<String, CoachHint>
) {
    // When coaching is off the map is left as it is, so stored hints stay and messages that arrive
    // meanwhile are examined once coaching is on again.
    if (!coachEnabled.value) return
    uiState.value.messages.forEach { msg ->
        if (msg.content.isBlank()) return@forEach
        // Any existing entry, even an empty one, marks the message as done, so a message whose
        // content changes later keeps its first hint.
        if (coachHints.containsKey(msg.id)) return@forEach
        val content = msg.content.lowercase()
        // The first matching branch wins: compliance applies only to "pro" messages, objection
        // only to "cli", and the opportunity check applies only to "cli" as well.
        val hint = when {
            // Content and keywords are both lowercased, so the English keyword matches any case.
            // The quoted keyword is the first match in list order, not the first in the text.
            msg.role == "professional" && listOf("保证", "绝对", "100%", "肯定", "一定", "包你", "包准", "终身", "永久", "稳赚", " guaranteed").any { content.contains(it.lowercase()) } ->
                CoachHint(
                    type = "compliance",
                    message = "⚠️ 合规提醒：出现「${listOf("保证", "绝对", "100%", "肯定", "一定", "包你", "包准", "终身", "永久", "稳赚", " guaranteed").first { content.contains(it.lowercase()) }}」等绝对化承诺，建议改为可量化表述",
                    color = proseColor()
                )
            // This branch is checked before the buying-signal branch, so a client message such as
            // 预算太贵 gets a risk hint even though 预算 is a buying keyword.
            msg.role == "client" && listOf("太贵", "价格高", "贵了", "考虑一下", "再想想", "再商量", "回去商量", "没必要", "不需要", "犹豫", "比较一下", "别家", "竞品", "担心", "不放心", "领导批准").any { content.contains(it.lowercase()) } ->
                CoachHint(
                    type = "risk",
                    message = "💡 异议信号：客户提到「${listOf("太贵", "价格高", "贵了", "考虑一下", "再想想", "再商量", "回去商量", "没必要", "不需要", "犹豫", "比较一下", "别家", "竞品", "担心", "不放心", "领导批准").first { content.contains(it.lowercase()) }}」，可强化价值/给出对比方案",
                    color = classicalPoemColor()
                )
            else -> {
                val matched = listOf(
                    "采购", "招标", "试点", "合作", "上线", "预算", "计划买", "准备买",
                    "想要", "需要"
                ).firstOrNull {
                    content.contains(it.lowercase())
                }
                // The keyword search runs for any role, but only client messages use it. A
                // professional message with no compliance keyword falls through to the empty hint.
                if (matched != null && msg.role == "client") {
                    CoachHint(
                        type = "opportunity",
                        message = "✅ 购买信号：客户出现「$matched」，可顺势推进下一步",
                        color = ThemeColors.forestTone()
                    )
                } else {
                    // No signal: an empty hint keeps the message from being checked again
                    CoachHint(
                        type = "",
                        message = "",
                        color = Color.Transparent
                    )
                }
            }
        }
        coachHints[msg.id] = hint
    }
}
