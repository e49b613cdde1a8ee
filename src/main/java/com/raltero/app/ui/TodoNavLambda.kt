/*
 * Function object whose invoke simply calls the held onNavigateToTodo callback.
 */
package com.raltero.app.ui

class TodoNavLambda(private val onNavigateToTodo: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onNavigateToTodo()
    }
}
