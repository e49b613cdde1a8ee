/*
 * Invokes the delete-course callback directly, with no arguments or checks.
 */
package com.raltero.app.ui

internal fun completeDeleteCourse(onComplete: () -> Unit) {
    onComplete()
}
