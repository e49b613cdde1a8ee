/*
 * Writes the quarterly image count text into shared state as raw text, with no parsing or checks.
 */
package com.raltero.app.ui

internal class SetQuarterlyImgCount(
    private val quarterlyImgCount: androidx.compose.runtime.MutableState<String>
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(it: String) {
        quarterlyImgCount.value = it
    }
}
