/*
 * Returns a callback that passes each new filter string to setFilter on the view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.TodoViewModel

fun todoScreenFilterChangeHandler(viewModel: TodoViewModel): (String) -> Unit = { newFilter ->
    viewModel.setFilter(newFilter)
}
