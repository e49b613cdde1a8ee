/*
 * Lambda that always returns the progress value captured at construction.
 */
package com.raltero.app.ui

/** 提供进度值 */
internal class SkillScoreBarProgress(
    private val progress: Float,
) : () -> Float {
    override fun invoke(): Float = progress
}
