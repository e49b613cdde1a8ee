/*
 * Steps a float down by step and reports the result clamped to range: value 0.2, step 0.5 and
 * range 0..1 give 0.0.
 */
package com.raltero.app.ui

private class ParamFloatStepperDecrement(
    private val onChange: (Float) -> Unit,
    private val value: Float,
    private val step: Float,
    private val range: ClosedFloatingPointRange<Float>
) : () -> Unit {
    override operator fun invoke() {
        onChange((value - step).coerceIn(range))
    }
}
