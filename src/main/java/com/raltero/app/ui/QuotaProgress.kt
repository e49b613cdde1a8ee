/*
 * Returns remaining quota as a fraction of the total, clamped to 0..1. A total of zero yields 0.
 */
package com.raltero.app.ui

internal class QuotaProgress(private val remaining: Int, private val total: Int) : () -> Float {
    override fun invoke(): Float {
        if (total == 0) return 0f
        return ((remaining.coerceAtLeast(0)).toFloat() / total.toFloat()).coerceIn(0f, 1f)
    }
}
