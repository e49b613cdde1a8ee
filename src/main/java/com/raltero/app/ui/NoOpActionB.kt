/*
 * Another stateless singleton whose invoke does nothing, behaving the same as NoOpActionA.
 */
package com.raltero.app.ui

internal object NoOpActionB : () -> Unit {
    override fun invoke() {}
}
