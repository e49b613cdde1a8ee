/*
 * Writes the yearly image count text into shared state as raw text, unchecked.
 */
package com.raltero.app.ui

internal class SetYearlyImgCount(
    private val yearlyImgCount: androidx.compose.runtime.MutableState<String>
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(it: String) {
        yearlyImgCount.value = it
    }
}
