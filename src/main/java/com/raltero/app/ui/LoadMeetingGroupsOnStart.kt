/*
 * Suspends until the view model's loadMeetingGroups call returns.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.MeetingSummaryViewModel

/**
 * 加载会议组的挂起逻辑。
 */
internal suspend fun loadMeetingGroupsOnStart(viewModel: MeetingSummaryViewModel) {
    viewModel.loadMeetingGroups()
}
