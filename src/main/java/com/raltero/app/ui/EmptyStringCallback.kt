/*
 * A single shared string callback whose invoke ignores its argument and does nothing.
 */
package com.raltero.app.ui

private object EmptyStringCallback : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
