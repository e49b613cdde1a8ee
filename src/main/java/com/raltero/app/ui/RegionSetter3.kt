/*
 * Callable object that stores each string it receives into the given region state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private class RegionSetter3(private val region: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { region.value = it }
}
