/*
 * Sets the type dropdown's expanded state to true; calling it while already open changes nothing.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class OpenDropdownLambda(
    private val typeDropdownExpandedDelegate: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        typeDropdownExpandedDelegate.value = true
    }
}
