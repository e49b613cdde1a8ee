/*
 * Wraps ParamIntStepper as a composable function object, forwarding label, value, step, range,
 * description and change callback as given, with no clamping here.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 参数整型步进器 */
private class ParamIntStepperRestart(
    private val label: String,
    private val value: Int,
    private val step: Int,
    private val range: IntRange,
    private val desc: String,
    private val onChange: (Int) -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        ParamIntStepper(label, value, step, range, desc, onChange)
    }
}
