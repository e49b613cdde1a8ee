/*
 * Invokes the delete-category callback directly, with no arguments or checks.
 */
package com.raltero.app.ui

internal fun completeDeleteCategory(onComplete: () -> Unit) {
    onComplete()
}
