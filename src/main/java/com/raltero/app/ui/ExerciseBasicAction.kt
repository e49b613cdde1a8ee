/*
 * Zero-argument action that passes the fixed exercise key "basic" to its callback.
 */
package com.raltero.app.ui

class ExerciseBasicAction(private val onExercise: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onExercise("basic")
    }
}
