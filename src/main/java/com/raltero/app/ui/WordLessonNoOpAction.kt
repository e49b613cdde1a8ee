/*
 * Defines a private callback object whose invocation does nothing.
 */
package com.raltero.app.ui

private object WordLessonNoOpAction : () -> Unit {
    override fun invoke() {
        return
    }
}
