/*
 * Forwards a boolean change unchanged to an untyped onValueChange callback.
 */
package com.raltero.app.ui

import kotlin.jvm.functions.Function1

private class BooleanValueChange(private val onValueChange: (Any) -> Unit) : Function1<Boolean, Unit> { override fun invoke(it: Boolean) { onValueChange(it) } }
