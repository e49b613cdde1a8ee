/*
 * Returns the progress value fixed at construction every time it is called.
 */
package com.raltero.app.ui

import kotlin.jvm.functions.Function0

class ReportSkillBarProgressLambda(
    private val progress: Float,
) : Function0<Float> {
    override fun invoke(): Float = progress
}
