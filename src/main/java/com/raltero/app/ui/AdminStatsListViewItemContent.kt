/*
 * Builds one user row: it picks the stat at the given index and hands UserStatCard a duration
 * formatter and a click action that loads that user's detail.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AdminStatsViewModel
import com.raltero.app.viewmodel.UserStat

internal class AdminStatsListViewItemContent(private val items: List<UserStat>, private val viewModel: AdminStatsViewModel) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val stat = items[index]
        UserStatCard(stat, AdminStatsListViewFormatDuration(viewModel)::invoke, AdminStatsListViewSelectUser(viewModel, stat)::invoke)
    }
}
