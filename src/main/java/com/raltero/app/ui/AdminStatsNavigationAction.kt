package com.raltero.app.ui

import com.raltero.app.viewmodel.AdminStatsViewModel

class AdminStatsNavigationAction(
    private val isDetailView: Boolean,
    private val viewModel: AdminStatsViewModel,
    private val onBack: () -> Unit
) : () -> Unit {
    // In the detail view, going back returns to the list instead of leaving the screen
    override fun invoke() {
        // Clearing userDetail to null leaves the detail view; onBack is not called then.
        if (isDetailView) viewModel.userDetail.value = null else onBack()
    }
}
