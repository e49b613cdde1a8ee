/*
 * Builds the records screen's top app bar: a fixed title, a back icon wired to onBack, and an
 * actions slot. Every constructor argument except onBack is passed on unchanged to
 * SessionRecordsTopBarActions. That class receives the actions RowScope through invoke(this), so
 * its buttons are laid out in the bar's action row.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 记录页顶部栏：返回按钮 + 「导出」「筛选」操作。
 */
internal class SessionRecordsContent(
    private val onBack: () -> Unit,
    private val showAdminView: Boolean,
    private val selectedTab: MutableState<Int>,
    private val records: MutableState<List<SessionRecord>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val exporting: MutableState<Boolean>,
    private val orgState: androidx.compose.runtime.State<com.raltero.app.data.OrgMembershipState>,
    private val selectedMemberName: MutableState<String?>,
    private val timeRangeFilter: MutableState<TimeRangeFilter>,
    private val showFilterSheet: MutableState<Boolean>): @Composable () -> Unit {
    /**
     * TopAppBar is an experimental Material 3 API, so this opt-in is required to call it.
     */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // The title is fixed; whether the export and filter buttons show is decided in
        // SessionRecordsTopBarActions.
        androidx.compose.material3.TopAppBar(
            title = { Text("我的沟通记录") },
            navigationIcon = { BackNavigationIcon(onBack) },
            actions = { SessionRecordsTopBarActions(showAdminView,
                selectedTab, records, scope, context, exporting,
                orgState, selectedMemberName, timeRangeFilter,
                showFilterSheet).invoke(this) })
    }
}
