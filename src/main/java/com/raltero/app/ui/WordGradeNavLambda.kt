/*
 * Function object whose invoke simply calls the held onNavigateToWordGrade callback.
 */
package com.raltero.app.ui

class WordGradeNavLambda(private val onNavigateToWordGrade: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onNavigateToWordGrade()
    }
}
