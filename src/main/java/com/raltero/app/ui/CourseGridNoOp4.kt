/*
 * Callback object whose invoke does nothing. It fits any () -> Unit parameter.
 */
package com.raltero.app.ui

object CourseGridNoOp4 : () -> Unit {
    override fun invoke() {
    }
}
