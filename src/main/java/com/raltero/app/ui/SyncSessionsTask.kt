/*
 * A suspending wrapper that runs the home view model's cloud session sync when called.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.HomeViewModel

internal class SyncSessionsTask(
    private val homeViewModel: HomeViewModel,
) {
    suspend fun run() {
        homeViewModel.syncSessionsFromCloud()
    }
}
