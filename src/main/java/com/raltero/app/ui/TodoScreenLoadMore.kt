/*
 * Asks the view model to load more items, but only when shouldLoadMore reads true.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.TodoViewModel

suspend fun TodoScreenLoadMore(viewModel: TodoViewModel, shouldLoadMore: androidx.compose.runtime.State<Boolean>) {
    if (shouldLoadMore.value) viewModel.loadMore()
}
