/*
 * Stores the yearly price text as typed, without parsing it into a number.
 */
package com.raltero.app.ui

internal class SetYearlyPrice(
    private val yearlyPrice: androidx.compose.runtime.MutableState<String>
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(it: String) {
        yearlyPrice.value = it
    }
}
