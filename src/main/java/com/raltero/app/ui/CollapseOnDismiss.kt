/*
 * Collapses a menu on dismiss by setting the shared expanded state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

private class CollapseOnDismiss(private val expanded: MutableState<Boolean>) : Function0<Unit> { override fun invoke() { expanded.value = false } }
