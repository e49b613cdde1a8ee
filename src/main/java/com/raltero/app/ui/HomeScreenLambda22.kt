/*
 * Suspending helper delegating to HomeViewModel.loadPendingTasks; callable only from a coroutine.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.HomeViewModel

internal suspend fun HomeScreenLambda22(viewModel: HomeViewModel) { viewModel.loadPendingTasks() }
