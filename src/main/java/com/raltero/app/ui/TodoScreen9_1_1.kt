/*
 * Ends editing by clearing editingTodo, without sending any update to the view model.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.Todo

internal class TodoScreen9_1_1(
    private val editingTodo: MutableState<Todo?>,
) : Function0<Unit> {
    override fun invoke() {
        editingTodo.value = null
    }
}
