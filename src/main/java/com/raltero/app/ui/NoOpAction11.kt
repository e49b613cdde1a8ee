/*
 * Another zero-argument () -> Unit callback whose invoke does nothing.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal object NoOpAction11 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {}

}
