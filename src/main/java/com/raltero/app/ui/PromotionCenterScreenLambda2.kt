/*
 * A singleton function object that takes two Strings, ignores both and does nothing when invoked.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal object PromotionCenterScreenLambda2 : Lambda<Unit>(2), Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {}
}
