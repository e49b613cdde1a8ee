/*
 * Back handler that first clears a selected group and calls onBack only when nothing is selected.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.MeetingGroup
import com.raltero.app.viewmodel.MeetingSummaryViewModel

/**
 * 返回操作 lambda 包装类：有选中会议组时取消选中，否则执行 onBack。
 */
internal class MeetingSummaryBackLambda(
    private val viewModel: MeetingSummaryViewModel,
    private val onBack: () -> Unit,
    private val selectedGroup: State<MeetingGroup?>,
) : () -> Unit {
    override fun invoke() {
        // The State is read when the handler is called, so a selection made after construction is
        // still seen.
        if (selectedGroup.value != null) {
            viewModel.selectGroup(null)
        } else {
            onBack()
        }
    }
}
