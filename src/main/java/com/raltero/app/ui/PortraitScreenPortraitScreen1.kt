/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal object PortraitScreenPortraitScreen1 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
