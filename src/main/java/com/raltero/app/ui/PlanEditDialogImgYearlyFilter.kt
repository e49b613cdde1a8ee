/*
 * Applies the same digit-only filter to imgYearly, so "12 000" is stored as "12000".
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class PlanEditDialogImgYearlyFilter(private val imgYearly: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { imgYearly.value = it.filter { c -> c.isDigit() } }
}
