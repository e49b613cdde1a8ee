/*
 * Provides the plan panel's card, the sort order comparator and the step that flips a plan's 上架
 * flag. planCard only draws one plan and passes its toggle, edit and delete taps to the caller.
 * The toggle step saves the whole plan through SubscriptionManager with isActive inverted. On
 * success it reloads the list through the shared loading and plans states; a failed Result or a
 * thrown exception ends up as a snackbar message.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.billing.SubscriptionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The plan panel's steps that its calls name and no file declares, written from those calls.

/** One plan: name, tags, description, the 上架 switch and the edit/delete buttons. */
@Composable
internal fun ScreenComposables.planCard(plan: BillingPlan, onToggle: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit) {
    // One card per plan; the title row carries the free, all-features and status tags, and the
    // bottom row has the switch and actions.
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(plan.name, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                if (plan.isFree) Surface(shape = RoundedCornerShape(4.dp)) { BillingPlanPanelLambda4() }
                if (plan.allFeatures) Surface(shape = RoundedCornerShape(4.dp)) { BillingPlanPanelLambda5() }
                // The status tag is always drawn, showing either the active or the inactive label.
                Surface(shape = RoundedCornerShape(4.dp)) {
                    if (plan.isActive) BillingPlanPanelLambda6() else BillingPlanPanelLambda7()
                }
            }
            if (plan.description.isNotEmpty()) {
                Text(plan.description, style = MaterialTheme.typography.bodySmall)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The new checked value is ignored; the switch keeps showing plan.isActive until
                // the reloaded list replaces the plan.
                Switch(checked = plan.isActive, onCheckedChange = { onToggle() })
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onEdit, content = BillingPlanPanelLambda8)
                    TextButton(onClick = onDelete, content = BillingPlanPanelLambda9)
                }
            }
        }
    }
}

/** Orders plans by sort order; [direction] 1 is ascending (smaller first), -1 descending. */
class PlanComparator(private val direction: Int) : Comparator<BillingPlan> {
    /**
     * Int.compareTo gives only -1, 0 or 1, so the product cannot overflow. For sortOrder 1 against
     * 3, direction 1 gives -1 and the first plan comes first, while -1 gives 1 and it comes
     * second. A direction of 0 makes all plans compare equal.
     */
    override fun compare(a: BillingPlan, b: BillingPlan): Int = direction * a.sortOrder.compareTo(b.sortOrder)
}

/** Saves the plan with 上架 flipped, then reloads the list; a failure shows in the snackbar. */
class BillingPlanPanelToggleActive(
    private val plan: BillingPlan,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val plans: MutableState<List<BillingPlan>>,
    private val snackbarHost: SnackbarHostState
) {
    suspend fun invoke() {
        try {
            // Every field is sent unchanged except isActive; a plan that is on (true) is saved as
            // false.
            val result = SubscriptionManager.adminSavePlan(mapOf(
                "id" to plan.id, "name" to plan.name, "description" to plan.description,
                "planType" to plan.planType, "isFree" to plan.isFree, "allFeatures" to plan.allFeatures,
                "sortOrder" to plan.sortOrder, "isActive" to !plan.isActive
            ))
            // The Result is handled on Main, where the reload and the snackbar run.
            withContext(Dispatchers.Main) {
                result.onSuccess { ToggleActiveReload(scope, loading, plans, snackbarHost)() }
                    .onFailure { e -> snackbarHost.showSnackbar("操作失败: ${e.message}") }
            }
        } catch (e: Exception) {
            // This covers exceptions thrown by the save call itself, as opposed to a failure
            // carried inside the returned Result.
            withContext(Dispatchers.Main) { snackbarHost.showSnackbar("异常: ${e.message}") }
        }
    }
}
