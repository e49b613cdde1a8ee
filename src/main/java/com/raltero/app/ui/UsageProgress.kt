/*
 * Returns the stored percent divided by 100, so 45 gives 0.45.
 */
package com.raltero.app.ui

internal class UsageProgress(private val usagePercent: Float) : () -> Float { override fun invoke(): Float = usagePercent / 100 }
