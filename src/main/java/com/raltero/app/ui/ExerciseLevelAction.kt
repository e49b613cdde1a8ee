/*
 * Zero-argument action that passes the level string given at construction to its callback.
 */
package com.raltero.app.ui

class ExerciseLevelAction(private val onExercise: (String) -> Unit, private val lv: String) :
    () -> Unit {
    override fun invoke() {
        onExercise(lv)
    }
}
