/*
 * Text callback that ignores every string it is given.
 */
package com.raltero.app.ui

internal object NoOpStringCallback : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    override fun invoke(it: String) {}
}
