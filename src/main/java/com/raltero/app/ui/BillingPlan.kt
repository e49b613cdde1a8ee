package com.raltero.app.ui

/** A plan as the admin plan list shows it, read from `SubscriptionManager.adminListPlans()` (see BillingPlanLoader). */
data class BillingPlan(
    val id: String,
    val name: String,
    val description: String,
    val planType: String,
    val isFree: Boolean,
    val allFeatures: Boolean,
    val sortOrder: Int,
    val isActive: Boolean
)
