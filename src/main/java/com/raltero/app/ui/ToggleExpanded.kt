/*
 * Copies the expansion flag requested by the dropdown into the shared expanded state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

private class ToggleExpanded(private val expanded: MutableState<Boolean>) : Function1<Boolean, Unit> { override fun invoke(value: Boolean) { expanded.value = value } }
