/*
 * Truncates a float toward zero with toInt before forwarding it, so 2.9f becomes 2.
 */
package com.raltero.app.ui

import kotlin.jvm.functions.Function1

private class FloatToIntValueChange(private val onValueChange: (Any) -> Unit) : Function1<Float, Unit> { override fun invoke(it: Float) { onValueChange(it.toInt()) } }
