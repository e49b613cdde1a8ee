/*
 * A no-op callback that takes no arguments and does nothing.
 */
package com.raltero.app.ui

internal object AudioImportScreen3 : () -> Unit {
    override fun invoke() {
    }
}
