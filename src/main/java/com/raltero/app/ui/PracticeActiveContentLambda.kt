/*
 * Supplies a single shared zero-argument callback whose invoke does nothing.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal object PracticeActiveContentLambda : Lambda<Unit>(0), () -> Unit {
    // No-op callback.
    override fun invoke() {}
}
