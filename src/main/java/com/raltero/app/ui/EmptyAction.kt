/*
 * Defines a file-private no-argument function object whose invoke does nothing.
 */
package com.raltero.app.ui

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
