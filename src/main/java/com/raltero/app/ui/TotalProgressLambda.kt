/*
 * Returns a fixed progress value captured at construction, for indicators that take a lambda.
 */
package com.raltero.app.ui

class TotalProgressLambda(private val totalProgress: Float) : () -> Float {
    override fun invoke(): Float {
        return totalProgress
    }
}
