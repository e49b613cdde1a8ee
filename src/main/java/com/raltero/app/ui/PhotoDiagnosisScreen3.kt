/*
 * A no-argument callback object whose invoke performs no work at all.
 */
package com.raltero.app.ui

internal object PhotoDiagnosisScreen3 : () -> Unit {
    override fun invoke() {}
}
