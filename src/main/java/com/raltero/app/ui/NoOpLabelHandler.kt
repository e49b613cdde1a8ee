/*
 * Label callback taking two strings that does nothing with either.
 */
package com.raltero.app.ui

open class NoOpLabelHandler : (String,String) -> Unit{
    override fun invoke(p1: String, p2: String) {}
}
