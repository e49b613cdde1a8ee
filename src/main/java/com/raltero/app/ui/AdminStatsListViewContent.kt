/*
 * Builds the lazy user list in order: header, title row, an optional result card, then the empty
 * item or one row per stat, and a bottom spacer. ListView remembers the dialog flag and the result
 * message and passes both down, so clearing the message removes the card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.AdminStatsViewModel
import com.raltero.app.viewmodel.UserStat

internal class AdminStatsListViewContent(
    private val stats: List<UserStat>,
    private val loading: Boolean,
    private val viewModel: AdminStatsViewModel,
    private val showUpgradeDialog: MutableState<Boolean>,
    private val upgradeResult: MutableState<String?>
) {
    operator fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = {
            ListViewItemContent(viewModel).invoke(this)
        })
        lazyColumn.item(content = {
            AdminStatsListView1Item2(stats, loading, showUpgradeDialog, viewModel).invoke(this)
        })
        upgradeResult.value?.let { msg ->
            lazyColumn.item(content = {
                AdminStatsListViewErrorItem(msg, upgradeResult).invoke(this)
            })
        }
        // The empty item appears only when there are no stats and loading is done; with zero stats
        // while loading, the items call below adds no rows.
        if (stats.isEmpty() && !loading) {
            lazyColumn.item(content = adminStatsEmptyItem)
        } else {
            // key is null, so rows are keyed by position, and every content type is null.
            lazyColumn.items(count = stats.size, key = null, contentType = AdminStatsListViewContentType(AdminStatsListViewKeyNull::invoke, stats)::invoke, itemContent = { index -> AdminStatsListViewItemContent(stats, viewModel).invoke(this, index) })
        }
        lazyColumn.item(content = adminStatsBottomSpacerItem)
    }
}

/** 用户列表：AdminStatsListViewContent 的各项排在一个 LazyColumn 里；error 不空时作为结果卡显示。 */
@androidx.compose.runtime.Composable
internal fun ListView(stats: List<UserStat>, loading: Boolean, viewModel: AdminStatsViewModel, error: String) {
    val showUpgradeDialog = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    // Keyed on error, so a new error recreates this state; an empty string maps to null and shows
    // no card.
    val result = androidx.compose.runtime.remember(error) { androidx.compose.runtime.mutableStateOf(error.ifEmpty { null }) }
    androidx.compose.foundation.lazy.LazyColumn { AdminStatsListViewContent(stats, loading, viewModel, showUpgradeDialog, result)(this) }
}
