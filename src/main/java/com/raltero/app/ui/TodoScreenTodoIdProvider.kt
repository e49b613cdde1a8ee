package com.raltero.app.ui

import com.raltero.app.data.Todo

/**
 * The index must lie within visibleTodos, or the list access throws.
 */
fun todoScreenTodoIdProvider(visibleTodos: List<Todo>): (Int) -> Any = {
    index -> visibleTodos[index].id
}
