/*
 * Empty () -> Unit action; invoking it has no effect at all.
 */
package com.raltero.app.ui

class NoOpAction5 : () -> Unit {
    override fun invoke() {}
}
