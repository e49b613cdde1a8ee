/*
 * A (String, String) -> Unit whose call ignores both arguments and does nothing.
 */
package com.raltero.app.ui

private object SessionScreen3 : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) { }
}
