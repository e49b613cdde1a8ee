/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package com.raltero.app.ui

internal class NavigateTodoAction(private val onNavigateToTodo: () -> Unit) : () -> Unit { override operator fun invoke() { onNavigateToTodo() } }
