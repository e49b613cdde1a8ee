/*
 * Composable content that builds a PlanEditDialogSaveLambda from the dialog's save callback,
 * feature list and every form state holder, and hands it to j_2.c together with the shared
 * BillingPlanPanelSingletons.billingPlanLambda10. The save action does nothing until that control
 * invokes it.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The fields hold the state objects themselves, not their current values, so the save action reads
 * whatever they contain when it runs rather than when this object was built.
 */
class PlanEditDialogLambda2(
    private val onSave: (String, String, String, Boolean, Boolean, Int, Boolean, List<PlanFeature>, List<Map<String, Any?>>) -> Unit,
    private val featuresList: SnapshotStateList<PlanFeature>,
    private val monthlyPrice: MutableState<String>,
    private val monthlyAiMin: MutableState<String>,
    private val monthlyImgCount: MutableState<String>,
    private val quarterlyPrice: MutableState<String>,
    private val quarterlyAiMin: MutableState<String>,
    private val quarterlyImgCount: MutableState<String>,
    private val yearlyPrice: MutableState<String>,
    private val yearlyAiMin: MutableState<String>,
    private val yearlyImgCount: MutableState<String>,
    private val name: MutableState<String>,
    private val description: MutableState<String>,
    private val planType: MutableState<String>,
    private val isFree: MutableState<Boolean>,
    private val allFeatures: MutableState<Boolean>,
    private val sortOrder: MutableState<Int>,
    private val isActive: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // A fresh save action is built on each invocation, but it captures only references, so
        // building it reads none of the form values.
        androidx.compose.material3.j_2.c(
            PlanEditDialogSaveLambda(onSave, featuresList, monthlyPrice, monthlyAiMin, monthlyImgCount,
                quarterlyPrice, quarterlyAiMin, quarterlyImgCount,
                yearlyPrice, yearlyAiMin, yearlyImgCount,
                name, description, planType, isFree, allFeatures,
                sortOrder, isActive),
            null,
            false,
            null, null, null, null, null, null,
            BillingPlanPanelSingletons.billingPlanLambda10,
            composer, 805306368, 510,
        )
    }
}
