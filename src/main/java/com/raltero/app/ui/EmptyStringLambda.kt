/*
 * A single shared instance that takes one String and ignores it.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal object EmptyStringLambda :
    Lambda<Unit>(1),
    Function1<String, Unit> {

    // Discards the new value
    override fun invoke(it: String) {
    }
}
