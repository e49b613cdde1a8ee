/*
 * Steps a float up by step and reports the result clamped to range: value 0.8, step 0.5 and range
 * 0..1 give 1.0, not 1.3.
 */
package com.raltero.app.ui

private class ParamFloatStepperIncrement(
    private val onChange: (Float) -> Unit,
    private val value: Float,
    private val step: Float,
    private val range: ClosedFloatingPointRange<Float>
) : () -> Unit {
    override operator fun invoke() {
        onChange((value + step).coerceIn(range))
    }
}
