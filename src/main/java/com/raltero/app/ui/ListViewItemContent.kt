/*
 * Builds the overview card from the view model's current item list, totalling users, TTS seconds,
 * communication seconds and sessions.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.AdminStatsViewModel

class ListViewItemContent(private val viewModel: AdminStatsViewModel) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // An empty list gives zero for every total, and items with 30 and 45 TTS seconds give a
        // totalTtsSec of 75.
        OverviewCard(
            totalUsers = viewModel.items.value.size,
            totalTtsSec = viewModel.items.value.sumOf { it.ttsPlaybackSeconds },
            totalCommSec = viewModel.items.value.sumOf { it.totalCommDuration },
            totalSessions = viewModel.items.value.sumOf { it.sessionCount },
            fmt = viewModel::formatDuration,
        )
    }
}
