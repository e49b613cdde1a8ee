/*
 * Keeps only the digits of each new input, so "1,200a" is stored in aiYearly as "1200".
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class PlanEditDialogAiYearlyFilter(private val aiYearly: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { aiYearly.value = it.filter { c -> c.isDigit() } }
}
