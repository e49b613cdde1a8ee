/*
 * Callback whose invoke does nothing, for places that need a () -> Unit.
 */
package com.raltero.app.ui

internal object PdfToWordNoopAction : Function0<Unit> {
    override fun invoke() {}
}
