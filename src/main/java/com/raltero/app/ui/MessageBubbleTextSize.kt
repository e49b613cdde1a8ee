/*
 * Turns a stored integer into a float size in tenths, so 15 gives 1.5f.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class MessageBubbleTextSize(private val size: Int) : Lambda<Float>(0), () -> Float {

    override fun invoke(): Float {
        return this.size / 10.0f
    }
}
