/*
 * Maps a 0–10 average to a clamped 0–1 progress fraction, e.g. 7.5 gives 0.75.
 */
package com.raltero.app.ui

internal class PlanContentProgressLambda(
    private val avg: Double,
) : () -> Float {
    override fun invoke(): Float = (avg / 10).toFloat().coerceIn(0f, 1f)
}
