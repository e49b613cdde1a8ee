/*
 * Asks the view model to load today's review plans.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SyncDetailViewModel

internal suspend fun loadReviewPlans(vm: SyncDetailViewModel) {
    vm.loadTodayPlans()
}
