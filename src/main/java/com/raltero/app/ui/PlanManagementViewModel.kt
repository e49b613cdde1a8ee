/*
 * Admin screen state holder for subscription plans and their organization bindings, backed by
 * SubscriptionManager's admin calls. Every state change goes into one flow that the UI reads. Each
 * successful save, delete or binding change reloads the whole plan list instead of patching it
 * locally. A failure leaves the current list in place and writes a readable error message into the
 * state.
 */
package com.raltero.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 套餐管理 ViewModel
 * 处理套餐的增删改查和组织绑定
 */
class PlanManagementViewModel : ViewModel() {

    private val billingManager = SubscriptionManager

    val plansState = MutableStateFlow(
        PlanManagementUiState(false, emptyList(), null, false, false, null, null, false)
    )
    val plans: StateFlow<PlanManagementUiState> = plansState.asStateFlow()
    
    /**
     * 加载套餐列表
     */
    fun loadPlans() {
        // Set synchronously before the coroutine starts, so observers see loading right away and
        // any earlier error is cleared.
        plansState.value = plansState.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            val result = billingManager.adminListPlans()
            // A failure keeps the previously loaded plans; an exception without a message falls
            // back to the default text.
            result.onSuccess { plans ->
                plansState.value = plansState.value.copy(isLoading = false, plans = plans, error = null)
            }.onFailure { e ->
                plansState.value = plansState.value.copy(
                    isLoading = false,
                    error = e.message ?: "加载失败"
                )
            }
        }
    }
    
    /**
     * 保存套餐
     */
    fun savePlan(planData: Map<String, Any>) {
        viewModelScope.launch {
            // A successful save goes through loadPlans, which also clears any earlier error.
            val result = billingManager.adminSavePlan(planData)
            result.onSuccess {
                loadPlans()
            }.onFailure { e ->
                plansState.value = plansState.value.copy(
                    error = "保存失败: ${e.message}",
                    isSaving = false
                )
            }
        }
    }
    
    /**
     * 确认删除套餐
     */
    fun confirmDelete(planId: String) {
        viewModelScope.launch {
            // On failure nothing is removed from the displayed list; only the error is set.
            val result = billingManager.adminDeletePlan(planId)
            result.onSuccess {
                loadPlans()
            }.onFailure { e ->
                plansState.value = plansState.value.copy(
                    error = "删除失败: ${e.message}"
                )
            }
        }
    }
    
    /**
     * 添加组织套餐绑定
     */
    fun addOrgBinding(planId: String, orgId: String) {
        viewModelScope.launch {
            // Adding and removing share one call and differ only in this action string, "add" here
            // and "remove" below.
            val result = billingManager.adminManageOrgBinding(planId, orgId, "add")
            result.onSuccess {
                loadPlans()
            }.onFailure { e ->
                plansState.value = plansState.value.copy(
                    error = "绑定失败: ${e.message}"
                )
            }
        }
    }
    
    /**
     * 移除组织套餐绑定
     */
    fun removeOrgBinding(planId: String, orgId: String) {
        viewModelScope.launch {
            val result = billingManager.adminManageOrgBinding(planId, orgId, "remove")
            result.onSuccess {
                loadPlans()
            }.onFailure { e ->
                plansState.value = plansState.value.copy(
                    error = "解绑失败: ${e.message}"
                )
            }
        }
    }
}
