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
    // sessionId must be unique across groups, because lazy lists throw on duplicate keys.
    items(groups.value, key = { it.sessionId }) { group ->
        MeetingGroupCard(group, df) { viewModel.selectGroup(group) }
    }
}
