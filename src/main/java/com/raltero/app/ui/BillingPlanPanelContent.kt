/*
 * Renders the billing plan panel as a scrolling column with a header card and an add button, then
 * a spinner, an empty-state card or one card per plan. All state comes in from the caller as
 * MutableState objects. The action objects built here write to the same state this function reads,
 * so their writes trigger recomposition. Loading wins over the list: while loading.value is true,
 * no plans are shown even if the list is non-empty.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun BillingPlanPanelContent(
    padding: PaddingValues,
    editingPlan: MutableState<BillingPlan?>,
    showEditDialog: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    plans: MutableState<List<BillingPlan>>,
    scope: CoroutineScope,
    snackbarHost: SnackbarHostState
) {
    // The first padding applies the caller's insets outside the scroll area, while the 16.dp
    // padding after verticalScroll sits inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
            ),
            content = { BillingPlanPanelLambda1(this) }
        )
        Spacer(Modifier.height(16.dp))
        // This is remembered without keys, so one action instance survives recompositions and
        // keeps the state objects captured at first composition.
        val onAddClick = remember { BillingPlanPanelClearEditingAction(editingPlan, showEditDialog) }
        Button(
            onClick = onAddClick,
            modifier = Modifier.fillMaxWidth(),
            content = BillingPlanPanelLambda2
        )
        Spacer(Modifier.height(16.dp))
        if (loading.value) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (plans.value.isEmpty()) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                content = BillingPlanPanelLambda3
            )
        } else {
            // PlanComparator(1) sets the display order. sortedWith builds a new list on each
            // recomposition and leaves plans.value unchanged.
            for (billingPlan in plans.value.sortedWith(PlanComparator(1))) {
                // The toggle and delete actions are rebuilt on every recomposition, unlike the
                // edit action, which is cached per plan.
                val onToggle = BillingPlanPanelTogglePlanAction(
                    billingPlan,
                    scope,
                    loading,
                    plans,
                    snackbarHost
                )
                // Keyed on billingPlan, so a changed plan value yields a new action that opens the
                // dialog with the current data, not a stale copy.
                val onEdit = remember(billingPlan) {
                    BillingPlanPanelEditPlanAction(billingPlan, editingPlan, showEditDialog)
                }
                ScreenComposables.planCard(
                    billingPlan,
                    onToggle,
                    onEdit,
                    BillingPlanPanelDeletePlanAction(
                        billingPlan,
                        scope,
                        snackbarHost,
                        loading,
                        plans
                    )
                )
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
