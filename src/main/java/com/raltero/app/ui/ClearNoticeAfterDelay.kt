/*
 * Waits five seconds, then blanks the view model's status message; cancelling during the wait
 * leaves it unchanged.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.StudentGrowthViewModel
import kotlinx.coroutines.delay

internal suspend fun clearNoticeAfterDelay(viewModel: StudentGrowthViewModel) {
    delay(5000L)
    val noticeText = viewModel.statusMessage
    noticeText.value = ""
}
