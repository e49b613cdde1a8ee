/*
 * Stores each edited quarterly AI minutes text in its shared state as typed, unparsed.
 */
package com.raltero.app.ui

internal class SetQuarterlyAiMin(
    private val quarterlyAiMin: androidx.compose.runtime.MutableState<String>
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(it: String) {
        quarterlyAiMin.value = it
    }
}
