/*
 * Wraps a click callback so that invoking it simply runs onClick.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class ModeCardClickLambda(val onClick: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClick()
    }
}
