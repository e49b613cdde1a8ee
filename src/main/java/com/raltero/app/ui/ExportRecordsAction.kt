/*
 * Handles a click on the export button. It checks the current record list and, only when the list
 * is non-empty, launches exportRecords in the given coroutine scope with the shared state holders.
 * The click returns at once while the export runs asynchronously.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 导出按钮点击处理：有记录时在协程中执行 [exportRecords]，
 * 传入当前组织状态和筛选条件。
 */
internal class ExportRecordsAction(private val scope: CoroutineScope,
    private val records: MutableState<List<SessionRecord>>,
    private val context: Context,
    private val exporting: MutableState<Boolean>,
    private val orgState: androidx.compose.runtime.State<com.raltero.app.data.OrgMembershipState>,
    private val selectedMemberName: MutableState<String?>,
    private val timeRangeFilter: MutableState<TimeRangeFilter>) : () -> Unit {
    override fun invoke(): Unit {
        // The check reads the list once, but exportRecords is given the records State holder
        // rather than this snapshot.
        val currentRecords = records.value
        // With an empty list the click does nothing and no coroutine is started.
        if (currentRecords.isNotEmpty()) {
            scope.launch { exportRecords(context, exporting,
                orgState, records, selectedMemberName, timeRangeFilter) }
        }
    }
}
