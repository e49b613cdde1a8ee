/*
 * Renders a save button that, when pressed, reads the current values of all sixteen editable
 * states and passes one merged map to onSave. The states are read inside the click handler, so the
 * saved values are the ones held at the moment of the press.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun PlanEditDialogConfirmButton(
    plan: Map<String, Any>?,
    onSave: (Map<String, Any?>) -> Unit,
    priceMonthly: MutableState<String>,
    aiMonthly: MutableState<String>,
    imgMonthly: MutableState<String>,
    priceQuarterly: MutableState<String>,
    aiQuarterly: MutableState<String>,
    imgQuarterly: MutableState<String>,
    priceYearly: MutableState<String>,
    aiYearly: MutableState<String>,
    imgYearly: MutableState<String>,
    name: MutableState<String>,
    desc: MutableState<String>,
    planType: MutableState<String>,
    isFree: MutableState<Boolean>,
    isDefault: MutableState<Boolean>,
    isActive: MutableState<Boolean>,
    sortOrder: MutableState<String>
) {
    // Map plus lets the right side win: edited keys replace the same keys in plan, other plan keys
    // pass through, and a null plan gives just the sixteen edited entries. For example, plan
    // {id=7, name=Old} with name state New saves {id=7, name=New, …}. Numeric fields go out as the
    // strings held in state, not parsed.
    TextButton(
        onClick = {
            // Edited fields are laid over the original plan before saving
            onSave(
                plan.orEmpty() + mapOf<String, Any?>(
                    "name" to name.value,
                    "desc" to desc.value,
                    "planType" to planType.value,
                    "isFree" to isFree.value,
                    "isDefault" to isDefault.value,
                    "isActive" to isActive.value,
                    "sortOrder" to sortOrder.value,
                    "priceMonthly" to priceMonthly.value,
                    "aiMonthly" to aiMonthly.value,
                    "imgMonthly" to imgMonthly.value,
                    "priceQuarterly" to priceQuarterly.value,
                    "aiQuarterly" to aiQuarterly.value,
                    "imgQuarterly" to imgQuarterly.value,
                    "priceYearly" to priceYearly.value,
                    "aiYearly" to aiYearly.value,
                    "imgYearly" to imgYearly.value
                )
            )
        }
    ) { Text("保存") }
}
