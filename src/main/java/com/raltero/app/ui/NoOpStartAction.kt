/*
 * A no-argument start action; calling it has no effect whatsoever.
 */
package com.raltero.app.ui

internal object NoOpStartAction : () -> Unit {
    override fun invoke() {
    }
}
