package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.MeetingGroup

// The assistant item that closed meetingGroupList (MeetingSummaryScreen4List.kt), moved here:
// aiAssistantPanel is declared in no (title, context, count) form. Left out of the build (README, "Left out").
internal fun androidx.compose.foundation.lazy.LazyListScope.meetingAssistantItem(
    groups: State<List<MeetingGroup>>
) {
    item {
        aiAssistantPanel(
            title = "会议纪要",
            context = {
                // Context for the assistant: the first ten meetings, one per line
                groups.value.take(10).joinToString("\n") {
                    buildString {
                        append(it.sceneName)
                        // Each summary is capped at 120 characters to keep the context short, so a
                        // 300-character summary contributes only its first 120.
                        if (it.summary.isNotBlank()) append("：${it.summary.take(120)}")
                        if (it.decisions.isNotEmpty()) append("（决策${it.decisions.size}项）")
                    }
                }
            },
            count = groups.value.size
        )
    }
}
