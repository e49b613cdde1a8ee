/*
 * Save action that turns the dialog's form state into the arguments for onSave. Each billing cycle
 * with a non-blank price becomes one price map, added in monthly, quarterly, yearly order, and a
 * blank name is replaced before the call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class PlanEditDialogSaveLambda(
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
) : () -> Unit {
    /**
     * Nothing here stops the save: text that does not parse as an Int becomes 0.
     */
    override fun invoke() {
        val pricesList = mutableListOf<Map<String, Any?>>()
        // A cycle is included only when its price text is non-blank, and its AI-minute and
        // image-count fields are ignored otherwise. For example, "12.50" is non-blank but fails
        // toIntOrNull, so the cycle is sent with priceCents 0.
        if (monthlyPrice.value.isNotBlank()) {
            // originalPriceCents is always 0 and isActive is always true for every cycle, whatever
            // the form holds.
            pricesList.add(mapOf(
                "cycle" to "monthly",
                "priceCents" to (monthlyPrice.value.toIntOrNull() ?: 0),
                "originalPriceCents" to 0,
                "aiMinutes" to (monthlyAiMin.value.toIntOrNull() ?: 0),
                "imageCount" to (monthlyImgCount.value.toIntOrNull() ?: 0),
                "isActive" to true,
            ))
        }
        if (quarterlyPrice.value.isNotBlank()) {
            pricesList.add(mapOf(
                "cycle" to "quarterly",
                "priceCents" to (quarterlyPrice.value.toIntOrNull() ?: 0),
                "originalPriceCents" to 0,
                "aiMinutes" to (quarterlyAiMin.value.toIntOrNull() ?: 0),
                "imageCount" to (quarterlyImgCount.value.toIntOrNull() ?: 0),
                "isActive" to true,
            ))
        }
        if (yearlyPrice.value.isNotBlank()) {
            pricesList.add(mapOf(
                "cycle" to "yearly",
                "priceCents" to (yearlyPrice.value.toIntOrNull() ?: 0),
                "originalPriceCents" to 0,
                "aiMinutes" to (yearlyAiMin.value.toIntOrNull() ?: 0),
                "imageCount" to (yearlyImgCount.value.toIntOrNull() ?: 0),
                "isActive" to true,
            ))
        }
        // The default is written back into the name state itself, so the state keeps it after the
        // call as well.
        if (name.value.isBlank()) {
            name.value = "未命名套餐"
        }
        // featuresList.toList() passes a copy, so later edits to the list do not change what
        // onSave received. pricesList is empty when all three prices are blank.
        onSave(
            name.value,
            description.value,
            planType.value,
            isFree.value,
            allFeatures.value,
            sortOrder.value,
            isActive.value,
            featuresList.toList(),
            pricesList,
        )
    }
}
