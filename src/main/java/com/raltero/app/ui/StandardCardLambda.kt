/*
 * Hands back the progress value fixed at construction on every call.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class StandardCardLambda(
    private val progress: Float,
) : Lambda<Float>(0), Function0<Float> {

    override fun invoke(): Float = progress
}
