/*
 * Turns a whole-number percent into a fraction, so 75 gives 0.75.
 */
package com.raltero.app.ui

private class PortraitScreenPercentLambda(private val portraitPercent: Int) : () -> Float {
    override fun invoke(): Float = portraitPercent / 100f
}
