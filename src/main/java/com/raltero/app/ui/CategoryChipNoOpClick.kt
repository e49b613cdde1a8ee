/*
 * A zero-argument callback whose invoke does nothing and returns Unit.
 */
package com.raltero.app.ui

import kotlin.jvm.functions.Function0

internal class CategoryChipNoOpClick : Function0<Unit> {
    override fun invoke() {}
}
