/*
 * Stores the quarterly price text as typed, without parsing it into a number.
 */
package com.raltero.app.ui

internal class SetQuarterlyPrice(
    private val quarterlyPrice: androidx.compose.runtime.MutableState<String>
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(it: String) {
        quarterlyPrice.value = it
    }
}
