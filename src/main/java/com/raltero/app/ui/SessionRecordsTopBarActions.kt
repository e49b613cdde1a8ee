package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

/** 顶部栏操作：管理视图的第一个 Tab 下显示导出按钮（有记录时）和筛选按钮；
 *  有成员或时间范围筛选时筛选图标高亮。 */
internal class SessionRecordsTopBarActions(
    private val showAdminView: Boolean,
    private val selectedTab: MutableState<Int>,
    private val records: MutableState<List<SessionRecord>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val exporting: MutableState<Boolean>,
    private val orgState: androidx.compose.runtime.State<com.raltero.app.data.OrgMembershipState>,
    private val selectedMemberName: MutableState<String?>,
    private val timeRangeFilter: MutableState<TimeRangeFilter>,
    private val showFilterSheet: MutableState<Boolean>): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Both buttons appear only in the admin view on tab 0; in any other case the actions row
        // is empty.
        if (showAdminView && selectedTab.value == 0) {
            val currentRecords = records.value
            // An empty list gets no export button at all, matching the empty check inside
            // ExportRecordsAction.
            if (!currentRecords.isEmpty()) {
                val exportAction = ExportRecordsAction(scope, records,
                    context, exporting, orgState, selectedMemberName,
                    timeRangeFilter)
                // Disabled while exporting, so a second tap cannot launch a parallel export.
                androidx.compose.material3.IconButton(exportAction,
                    enabled = !exporting.value, content = { ExportButtonContent(exporting).invoke() })
            }
            val hasActiveFilter = selectedMemberName.value != null || timeRangeFilter.value != TimeRangeFilter.ALL
            // remember keeps one action instance across recompositions, bound to the
            // showFilterSheet passed at first composition.
            val filterAction = remember { ShowFilterSheetAction(showFilterSheet) }
            androidx.compose.material3.IconButton(filterAction) {
                FilterButtonContent(hasActiveFilter).invoke()
            }
        }
    }
}
