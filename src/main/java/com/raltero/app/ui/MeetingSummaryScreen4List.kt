/*
 * Adds the meeting list to a lazy list as one card per meeting group, and clicking a card selects
 * that group in the view model. A single assistant panel follows the cards, built from the same
 * groups state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.MeetingGroup
import com.raltero.app.viewmodel.MeetingSummaryViewModel
import java.text.SimpleDateFormat

internal fun LazyListScope.meetingGroupList(
    groups: State<List<MeetingGroup>>,
    df: SimpleDateFormat,
    viewModel: MeetingSummaryViewModel
) {
    // The lazy list requires unique keys, so each group's sessionId must differ from every other
    // group's.
    items(groups.value, key = { it.sessionId }) { group ->
        MeetingGroupCard(group, df) { viewModel.selectGroup(group) }
    }
    item {
        // The panel's score is the number of groups.
        aiAssistantPanel(
            pageName = "会议纪要",
            extraContext = {
                // Context for the assistant: the first ten meetings, one per line
                groups.value.take(10).joinToString("\n") {
                    buildString {
                        append(it.sceneName)
                        // Blank summaries are skipped and others are cut to 120 characters, and a
                        // meeting with 3 decisions also gets the suffix counting 3.
                        if (it.summary.isNotBlank()) append("：${it.summary.take(120)}")
                        if (it.decisions.isNotEmpty()) append("（决策${it.decisions.size}项）")
                    }
                }
            },
            score = groups.value.size
        )
    }
}
