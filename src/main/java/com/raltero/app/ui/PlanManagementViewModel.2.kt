package com.raltero.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlanManagementViewModel : ViewModel() {

    private val billingManager = SubscriptionManager

    private val _plans = MutableStateFlow(
        PlanManagementUiState(false, emptyList(), null, false, false, null, null, false)
    )
    val plans: StateFlow<PlanManagementUiState> = _plans.asStateFlow()

    fun loadPlans() {
        // Loading is raised and the old error cleared before the fetch starts, so the screen shows
        // progress at once. The fetched list replaces the previous one.
        _plans.value = _plans.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            _plans.value = _plans.value.copy(isLoading = false, plans = billingManager.fetchPlans())
        }
    }
}
