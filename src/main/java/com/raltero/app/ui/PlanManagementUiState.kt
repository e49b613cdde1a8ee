package com.raltero.app.ui

/**
 * Immutable snapshot of the plan management screen. Every field is final, so a change means
 * building a new instance, usually through copy. The list and map are stored by reference,
 * not copied, so mutating them afterwards also changes this state.
 */
data class PlanManagementUiState(
    val isLoading: Boolean,
    val plans: List<Map<String, Any?>>,
    val error: String?,
    val showEditDialog: Boolean,
    val showOrgBindingDialog: Boolean,
    val editingPlan: Map<String, Any?>?,
    val deleteConfirmId: String?,
    val isSaving: Boolean,
)
