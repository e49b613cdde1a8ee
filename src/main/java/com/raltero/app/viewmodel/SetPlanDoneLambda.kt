package com.raltero.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetPlanDoneLambda(
    private val viewModel: StudentGrowthViewModel,
    private val id: String,
    private val done: Boolean
) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) { viewModel.setPlanDoneWrite(id, done) }
            // Reload the plan data after the change so the UI shows the saved state
            val result = withContext(Dispatchers.IO) {
                viewModel.setPlanDonePlans(
                    uid = viewModel.currentUserId(),
                    wk = viewModel.weekStartFlow.value.toLong()
                )
            }
            // Assigned after leaving the IO context, so the flow is updated on the caller's
            // dispatcher.
            viewModel.plans.value = result
        } catch (e: Exception) {
            // A failure in either the save or the reload leaves plans unchanged.
            viewModel.errorMessage.value = "更新失败：${e.message}"
        }
    }
}
