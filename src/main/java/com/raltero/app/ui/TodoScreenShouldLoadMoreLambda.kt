package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.TodoUiState

// True once the last visible item is within two items of the end and more data can be loaded.
internal class TodoScreenShouldLoadMoreLambda(val listState: LazyListState, val uiState: State<TodoUiState>) : () -> kotlin.Boolean {
    override fun invoke(): kotlin.Boolean {
        // With no items, lastOrNull gives 0 and 0 >= -2 holds, so an empty list loads. With 20
        // items, index 18 triggers. The loading check blocks repeat requests.
        return ((listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= (listState.layoutInfo.totalItemsCount - 2) && uiState
            .value.hasMore && !uiState.value.loading)
    }
}
