/*
 * Wraps ParamFloatStepper as a composable function object, forwarding label, value, step, range,
 * description and change callback as given; no clamping is done here.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/** 参数浮点步进器 */
private class ParamFloatStepperRestart(
    private val label: String,
    private val value: Float,
    private val step: Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val desc: String,
    private val onChange: (Float) -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override operator fun invoke() {
        ParamFloatStepper(label, value, step, range, desc, onChange)
    }
}
