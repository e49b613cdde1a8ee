/*
 * A singleton function object that takes no arguments and does nothing when invoked.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal object PromotionCenterScreenLambda1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
