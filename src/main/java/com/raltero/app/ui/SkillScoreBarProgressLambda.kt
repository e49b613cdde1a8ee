package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

// Supplies the current progress value of the skill bar.
internal class SkillScoreBarProgressLambda(
    private val progress: Float,
) : Lambda<Float>(0), () -> Float {
    /**
     * Returns the value captured at construction; it never changes afterwards.
     */
    override fun invoke(): Float = progress
}
