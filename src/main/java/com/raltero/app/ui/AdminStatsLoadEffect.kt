package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AdminStatsViewModel
import com.raltero.app.viewmodel.UserStat
import kotlinx.coroutines.CoroutineScope

class AdminStatsLoadEffect(
    private val viewModel: AdminStatsViewModel,
    private val stats: State<List<UserStat>>
) : suspend (CoroutineScope) -> Unit {
    // Loads the statistics only when none have been loaded yet
    override suspend fun invoke(scope: CoroutineScope) {
        // Emptiness is the only test, so a load that returned no users is repeated on every run.
        if (stats.value.isEmpty()) viewModel.loadAllStats()
    }
}
