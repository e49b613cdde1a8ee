/*
 * Suspending CoroutineScope extension that only forwards to the view model's loadOlympiadSubjects.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SyncDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadOlympiadSubjects(viewModel: SyncDetailViewModel) {
    viewModel.loadOlympiadSubjects()
}
