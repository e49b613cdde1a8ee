/*
 * Function0 wrapper that forwards each invocation unchanged to the onNavigateToPdfToWord callback.
 */
package com.raltero.app.ui

import kotlin.jvm.functions.Function0

internal class NavigateToPdfLambda(
    val onNavigateToPdfToWord: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onNavigateToPdfToWord()
    }
}
