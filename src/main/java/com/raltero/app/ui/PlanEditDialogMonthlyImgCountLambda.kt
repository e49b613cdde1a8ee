/*
 * Text-change callback that stores each new string in monthlyImgCount as typed, with no parsing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class PlanEditDialogMonthlyImgCountLambda(
    private val monthlyImgCount: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        monthlyImgCount.value = it
    }
}
