package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** 选择过滤项 */
internal fun FilterChipSelectAction(filter: String, selectedFilter: MutableState<String>): () -> Unit = {
    selectedFilter.value = filter
}
