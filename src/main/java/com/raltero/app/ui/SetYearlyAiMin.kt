/*
 * Stores each edited yearly AI minutes text in its shared state as typed, unparsed.
 */
package com.raltero.app.ui

internal class SetYearlyAiMin(
    private val yearlyAiMin: androidx.compose.runtime.MutableState<String>
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(it: String) {
        yearlyAiMin.value = it
    }
}
