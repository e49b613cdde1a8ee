/*
 * Forwards a float change unchanged to an untyped onValueChange callback.
 */
package com.raltero.app.ui

import kotlin.jvm.functions.Function1

private class FloatValueChange(private val onValueChange: (Any) -> Unit) : Function1<Float, Unit> { override fun invoke(it: Float) { onValueChange(it) } }
