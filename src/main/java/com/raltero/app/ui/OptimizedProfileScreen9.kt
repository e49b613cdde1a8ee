/*
 * Singleton function object whose invoke takes no arguments and does nothing.
 */
package com.raltero.app.ui

object OptimizedProfileScreen9 : () -> Unit {
    override fun invoke() {
    }
}
