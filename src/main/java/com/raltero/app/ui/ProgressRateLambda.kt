package com.raltero.app.ui

// Supplies the current progress value to the progress indicator.
internal class ProgressRateLambda(private val rate: Float) : Function0<Float> {
    /**
     * Returns the rate fixed at construction; a new rate needs a new instance.
     */
    override fun invoke(): Float = rate
}
