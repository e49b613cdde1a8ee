package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 选择过滤项 */
internal fun FilterTabSelectAction(filter: String, selectedFilter: MutableState<String>): () -> Unit = {
    selectedFilter.value = filter
}
