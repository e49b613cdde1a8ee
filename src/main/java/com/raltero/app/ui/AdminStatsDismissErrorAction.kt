package com.raltero.app.ui

import com.raltero.app.viewmodel.AdminStatsViewModel

class AdminStatsDismissErrorAction(private val viewModel: AdminStatsViewModel) : () -> Unit {
    override fun invoke() {
        // Setting selectedMessage to null clears the error; other view model state is left as it is.
        viewModel.selectedMessage.value = null
    }
}
